/*
 * Spaces the list cards. Every item gets the 10dp spacing on the left and right and half of it on
 * top. Every item except the last gets half below; the last gets the full spacing below.
 */
package com.galtavik.happy.module.match;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.AppUtils;

public final class MatchItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public MatchItemDecoration() {
        spacing = AppUtils.dpToPx(MiApp.getInstance(), 10);

    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int lastItemPos = state.getItemCount() - 1;
        final int itemPos = parent.getChildAdapterPosition(view);
        // At 3x density, 10dp is 30px. Middle items get 15 on top and 15 below, and the last item
        // gets 15 and 30. A single-item list takes the first branch because position 0 matches the
        // first test. A view whose adapter position is -1 also gets 15 and 15.
        if (itemPos == 0 || (itemPos != lastItemPos)) {
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        } else {
            outRect.top = spacing / 2;
            outRect.bottom = spacing;
        }
        outRect.left = spacing;
        outRect.right = spacing;
    }
}

/*
 * Item decoration that puts horizontalSpacing on the leading side (left, or right in right-to-left
 * layouts) and topSpacing on top of every item except position 0, which gets neither, so spacing
 * appears only between neighbours.
 */
package com.galtavik.happy.ui.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavik.happy.utility.AppUtils;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing = 0;
    private int topSpacing = 0;

    public ListSpacingDecoration(int horizontalSpacing, int topSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no current position (-1) is not 0, so it takes the spaced branch.
        int position = parent.getChildAdapterPosition(view);
        if (AppUtils.isRtl()) {
            if (position == 0) {
                outRect.right = 0;
                return;
            }
            outRect.right = this.horizontalSpacing;
            outRect.top = this.topSpacing;
            return;
        }
        if (position == 0) {
            outRect.left = 0;
            return;
        }
        outRect.left = this.horizontalSpacing;
        outRect.top = this.topSpacing;
    }
}

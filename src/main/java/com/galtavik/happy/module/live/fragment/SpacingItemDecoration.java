/*
 * Adds the same horizontal gap on both sides of every RecyclerView item, and a vertical gap above
 * each item except the one at adapter position 0.
 */
package com.galtavik.happy.module.live.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义间隔样式
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        rect.left = horizontalSpacing;
        rect.right = horizontalSpacing;

        // Position 0 gets no top gap, so the list starts flush. With verticalSpacing 8, items 1, 2
        // and onward each get 8 above. A view with no adapter position (-1) also gets the gap.
        if (position == 0) {
            rect.top = 0;
        } else {
            rect.top = verticalSpacing;
        }
    }
}

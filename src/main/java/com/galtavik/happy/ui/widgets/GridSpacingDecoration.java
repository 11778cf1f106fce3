/*
 * Item decoration that spaces grid items evenly by splitting the horizontal spacing between
 * neighbouring cells according to their column, mirrored in right-to-left layouts. Each item is
 * treated as one column wide, with column = position % spanCount.
 */
package com.galtavik.happy.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavik.happy.utility.AppUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int topSpacing;
    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingDecoration(int spanCount, int spacing, int topSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        // With edges, spacing 12 and span 3 give left/right of 12/4, 8/8 and 4/12 for columns 0 to
        // 2: every cell totals 16 and each inner gap is 4 + 8 = 12.
        if (this.includeEdge) {
            if (AppUtils.isRtl()) {
                outRect.right = this.spacing - ((column * this.spacing) / this.spanCount);
                outRect.left = ((column + 1) * this.spacing) / this.spanCount;
            } else {
                outRect.left = this.spacing - ((column * this.spacing) / this.spanCount);
                outRect.right = ((column + 1) * this.spacing) / this.spanCount;
            }
            // The first row also gets topSpacing above it; every item gets it below.
            if (position < this.spanCount) {
                outRect.top = this.topSpacing;
            }
            outRect.bottom = this.topSpacing;
            return;
        }
        // Without edges the same numbers give 0/8, 4/4 and 8/0, so the outer edges stay flush and
        // inner gaps are still 12; top spacing goes only on rows after the first.
        if (AppUtils.isRtl()) {
            outRect.right = (this.spacing * column) / this.spanCount;
            outRect.left = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        } else {
            outRect.left = (this.spacing * column) / this.spanCount;
            outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        }
        if (position >= this.spanCount) {
            outRect.top = this.topSpacing;
        }
    }


    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}

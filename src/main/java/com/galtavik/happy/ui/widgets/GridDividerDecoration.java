/*
 * Item decoration for grid and staggered-grid RecyclerViews that reserves one divider thickness to
 * the right of and below each item, except on the last column and last row, and paints the divider
 * drawable into those gaps. Offsets come from the position-based getItemOffsets; the View-based
 * override defers to the base class, which in the support library forwards to it with the view's
 * layout position. The span count is read from the layout manager on each call.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int dividerSize;

    public GridDividerDecoration(Context context, int resid) {
        this.divider = context.getResources().getDrawable(resid);
        // Intrinsic height serves as the thickness for both the right and the bottom gap.
        this.dividerSize = this.divider.getIntrinsicHeight();
    }

    private static int getSpanCount(RecyclerView parent) {
        // -1 stays for any other layout manager; in onDraw no child index is below it, so no top
        // strips are painted.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        boolean isLastColumn;
        boolean isLastRow;
        int right;
        int bottom;
        isLastColumn = false;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The last row is every position past the largest multiple of spanCount: 10 items with
            // span 3 give 10 - 1 = 9, so only position 9 loses its bottom gap.
            isLastRow = itemPosition >= childCount - childCount % spanCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // In a horizontal staggered grid the spans stack vertically, so the last-row and
            // last-column tests swap formulas.
            if (staggeredGridLayoutManager.getOrientation() == 1) {
                isLastRow = itemPosition >= childCount - childCount % spanCount;
            } else {
                isLastRow = (itemPosition + 1) % spanCount == 0;
            }
        } else {
            isLastRow = false;
        }
        bottom = isLastRow ? 0 : dividerSize;
        layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Every spanCount-th item ends a row: with span 3, positions 2, 5 and 8 get no right
            // gap.
            isLastColumn = (itemPosition + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            isLastColumn = staggeredGridLayoutManager.getOrientation() == 1 ? (itemPosition + 1) % spanCount == 0 : itemPosition >= childCount - childCount % spanCount;
        }
        right = isLastColumn ? 0 : dividerSize;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left;
        int right;
        int top;
        int bottom;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Horizontal strip under each child, widened by the divider's intrinsic width so it
            // also covers the crossing with the vertical strip at the child's right.
            left = child.getLeft() - params.leftMargin;
            right = child.getRight() + params.rightMargin + this.divider.getIntrinsicWidth();
            top = child.getBottom() + params.bottomMargin;
            bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
            // Children whose index is below the span count, the first row on screen, also get a
            // strip along their top edge, drawn inside the child's bounds.
            if (i < getSpanCount(parent)) {
                this.divider.setBounds(left, child.getTop(), right, child.getTop() + this.dividerSize);
                this.divider.draw(c);
            }
        }
        childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Second pass paints a vertical strip at each child's right, spanning its full height
            // including margins.
            top = child.getTop() - params.topMargin;
            bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            right = left + this.divider.getIntrinsicWidth();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
    }
}

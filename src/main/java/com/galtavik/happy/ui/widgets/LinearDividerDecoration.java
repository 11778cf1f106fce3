/*
 * Item decoration for LinearLayoutManager lists that opens a gap before every item but the first
 * and paints the divider drawable over it, in either orientation. Optional flags add a divider
 * above the first attached child and below the last one, and the public offset field moves the
 * divider's left edge. Without a divider drawable it adds no gaps and paints nothing.
 */
package com.galtavik.happy.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 直线分隔线，比ItemDecoration功能多
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    private boolean drawFirst = false;
    private boolean drawLast = false;
    /**
     * Pixels added to the divider's left edge: in vertical lists it insets the start, in
     * horizontal lists it shifts the whole strip.
     */
    public int offset = 0;
    private Drawable divider;

    public LinearDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    public LinearDividerDecoration(Drawable divider, boolean drawFirst, boolean drawLast) {
        this(divider);
        this.drawFirst = drawFirst;
        this.drawLast = drawLast;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (this.divider == null) {
            return;
        }
        // Position 0, and -1 for a view with no current position, get no gap.
        if (parent.getChildPosition(view) <= 0) {
            return;
        }
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = this.divider.getIntrinsicHeight();
        } else {
            //RecyclerView.HORIZONTAL
            outRect.left = this.divider.getIntrinsicWidth();
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }
        int orientation = getOrientation(parent);
        int childSize = parent.getChildCount();
        int left = 0, top = 0, right = 0, bottom = 0;

        int size;
        // Indices here are of attached children, not adapter positions, so drawFirst decides
        // whether the first child on screen gets a divider.
        int startPosition = drawFirst ? 0 : 1;
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = this.divider.getIntrinsicHeight();
            // Vertical-list dividers span the padded width and horizontal-list ones the padded
            // height; the other axis is set per child below.
            left = parent.getPaddingLeft() + offset;
            right = parent.getWidth() - parent.getPaddingRight();
        } else {
            //RecyclerView.HORIZONTAL
            size = this.divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }
        for (int i = startPosition; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider sits in the gap just above the child's top margin, matching the
                // space reserved in getItemOffsets.
                top = child.getTop() - params.topMargin - size;
                bottom = top + size;
            } else { //horizontal
                left = child.getLeft() - params.leftMargin - size + offset;
                right = left + size;
            }
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
        // Drawn after the loop, past the bottom or right margin of the last attached child;
        // skipped when no child is attached.
        if (drawLast && childSize > 0) {
            View child = parent.getChildAt(childSize - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { //horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
    }

    private static int getOrientation(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            // GridLayoutManager extends LinearLayoutManager and so passes this check.
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
    }
}

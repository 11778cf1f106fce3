/*
 * Factory methods for layout managers and two item decorations. One is a grid spacer that splits
 * each gap among the columns by integer division; the other is a one-pixel divider that reserves
 * space in getItemOffsets and paints it in onDraw. Both decorations skip views that have no
 * adapter position.
 */
package com.galtavik.happy.support.mvvm.bindingadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builds the layout managers and item decorations that list layouts bind.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    public static RecyclerView.LayoutManager gridLayoutManager(Context context, int spanCount, int orientation) {
        // The last argument is reverseLayout, left false.
        return new GridLayoutManager(context, spanCount, orientation, false);
    }

    public static RecyclerView.LayoutManager linearLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    public static RecyclerView.ItemDecoration gridSpaceDecoration(int spanCount, int horizontalSpacing,
                                                                  int verticalSpacing, boolean includeEdge) {
        return new GridSpaceDecoration(spanCount, horizontalSpacing, verticalSpacing, includeEdge);
    }

    public static RecyclerView.ItemDecoration listItemDividerDecoration(Context context, boolean dividerBeforeFirst,
                                                                        boolean dividerAfterLast, int insetStart) {
        return new DividerDecoration(context, dividerBeforeFirst, dividerAfterLast, insetStart);
    }

    /** Spaces the cells of a grid evenly; with includeEdge the outer edges get the spacing too. */
    static final class GridSpaceDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int horizontalSpacing;
        private final int verticalSpacing;
        private final boolean includeEdge;

        GridSpaceDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns -1 for a view with no adapter position, such as one
            // being removed; such a view keeps zero offsets.
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) {
                return;
            }
            // The column comes from the position alone, so the result holds only while every item
            // spans one column.
            int column = position % spanCount;
            if (includeEdge) {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20
                // and 10/30, so the outer edges are 30 and each inner gap is 10+20=30.
                outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
                outRect.right = (column + 1) * horizontalSpacing / spanCount;
                // Only the first row gets a top gap; every row gets one below, so rows end up
                // spacing apart.
                if (position < spanCount) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
            } else {
                // The same example without edges gives 0/20, 10/10 and 20/0, so the outer edges
                // are 0 and each inner gap is still 20+10=30.
                outRect.left = column * horizontalSpacing / spanCount;
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
                // Every row but the first gets the vertical gap above it.
                if (position >= spanCount) {
                    outRect.top = verticalSpacing;
                }
            }
        }
    }

    /** A one-pixel line between list rows, inset at the start. */
    static final class DividerDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final boolean dividerBeforeFirst;
        private final boolean dividerAfterLast;
        private final int insetStart;
        private final int height = 1;

        DividerDecoration(Context context, boolean dividerBeforeFirst, boolean dividerAfterLast, int insetStart) {
            this.dividerBeforeFirst = dividerBeforeFirst;
            this.dividerAfterLast = dividerAfterLast;
            this.insetStart = insetStart;
            paint.setColor(0x1F000000);
        }

        private boolean hasDividerAfter(int position, RecyclerView parent) {
            int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
            // With 5 items, positions 0 to 3 get a divider below them, and position 4 gets one
            // only when dividerAfterLast is set. A missing adapter counts as 0 items.
            return position < count - 1 || dividerAfterLast;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) {
                return;
            }
            if (position == 0 && dividerBeforeFirst) {
                // The offset reserves the pixel that onDraw paints above the first row.
                outRect.top = height;
            }
            if (hasDividerAfter(position, parent)) {
                outRect.bottom = height;
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // The inset sits at the start edge, which is the right side in RTL layouts.
            int left = parent.getPaddingLeft() + (rtl ? 0 : insetStart);
            int right = parent.getWidth() - parent.getPaddingRight() - (rtl ? insetStart : 0);
            // Only attached children are drawn, and the same checks as in getItemOffsets decide
            // where the lines go, so each line falls in reserved space.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position < 0) {
                    continue;
                }
                if (position == 0 && dividerBeforeFirst) {
                    canvas.drawRect(left, child.getTop() - height, right, child.getTop(), paint);
                }
                if (hasDividerAfter(position, parent)) {
                    canvas.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
                }
            }
        }
    }
}

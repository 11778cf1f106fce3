/*
 * Builds a horizontally scrolling row of text tabs from a ViewPager's adapter, colours the tab at
 * the current position and draws an indicator bar under it. setViewPager must come first: it
 * stores the pager, hooks page changes to updateSelection and builds the tabs through
 * notifyDataSetChanged. The field current is set by updateSelection and read by onDraw to place
 * the bar. Taps turn the pager and notify the optional TabSelectListener, while swipes only
 * recolour the tabs.
 */
package com.galtavik.happy.utility.customtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.utility.AppUtils;

/**
 * Row of tabs named by a ViewPager's page titles, with a line under the selected one. Tapping a
 * tab turns the pager to it.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Sole child of the scroll view, holding one TextView per page in page order, which
     * updateSelection relies on when it casts each child.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private TabSelectListener listener;
    private int selectColor = Color.BLACK;
    private int unselectColor = Color.GRAY;
    /**
     * Index of the selected tab; it can exceed the tab count, and then onDraw draws no bar.
     */
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.BLACK);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Each call adds another listener to the pager; it only recolours the tabs and never calls
        // the TabSelectListener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the row is left empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            int padding = AppUtils.dpToPx(getContext(), 12);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares with the pager's item rather than current, so a tap on the shown
                    // page is a reselect. Example: with the pager on 2, a tap on tab 2 calls
                    // onTabReselect(2); a tap on tab 0 turns the pager, which fires onPageSelected
                    // and recolours, then calls onTabSelect(0).
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            // Weight 1 shares among the tabs any width that fillViewport leaves over.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        updateSelection(viewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        current = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectColor : unselectColor);
        }
        invalidate();
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /** Sets the selected tab's text color, with the tab at position as the selected one. */
    public void setTextSelectColor(int color, int position) {
        selectColor = color;
        updateSelection(position);
    }

    public void setTextUnselectColor(int color, int position) {
        unselectColor = color;
        updateSelection(position);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(current);
        if (tab != null) {
            int height = AppUtils.dpToPx(getContext(), 2);
            // Tab edges are relative to the container, which starts at the scroll view's content
            // origin, so the 2 dp bar sits on the bottom edge under the selected tab.
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}

/*
 * Holds a centred ProgressBar, hidden at first, and declares the callback OneRecyclerView uses to
 * ask for the next page.
 */
package com.galtavik.happy.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The spinner under a OneRecyclerView while its next page loads.
 */
public class OneLoadingLayout extends FrameLayout {

    /**
     * OneRecyclerView calls this while it shows the spinner. The spinner stays until setData,
     * addData or stopLoadingMore hides it.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public OneLoadingLayout(Context context) {
        this(context, null);
    }

    public OneLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        // Starts hidden. OneRecyclerView shows it only while a page is loading.
        setVisibility(GONE);
    }
}

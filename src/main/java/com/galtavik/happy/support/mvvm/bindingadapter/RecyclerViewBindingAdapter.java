package com.galtavik.happy.support.mvvm.bindingadapter;

import android.support.v7.widget.RecyclerView;

/**
 * Gives a RecyclerView the layout manager and item decoration a layout binds.
 */
public final class RecyclerViewBindingAdapter {

    private RecyclerViewBindingAdapter() {
    }

    public static void setLayoutManagerAndDecoration(RecyclerView view, RecyclerView.LayoutManager layoutManager,
                                                     RecyclerView.ItemDecoration decoration) {
        // The layout manager is replaced on every call.
        view.setLayoutManager(layoutManager);
        if (decoration != null) {
            // Decorations accumulate: each call adds to those already on the view.
            view.addItemDecoration(decoration);
        }
    }
}

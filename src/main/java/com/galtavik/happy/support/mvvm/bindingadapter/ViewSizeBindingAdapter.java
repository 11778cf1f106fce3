/*
 * Writes a width or height into a view's existing layout params and sets the params back.
 */
package com.galtavik.happy.support.mvvm.bindingadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's layout width or height (pixels, or MATCH_PARENT / WRAP_CONTENT).
 */
public final class ViewSizeBindingAdapter {

    private ViewSizeBindingAdapter() {
    }

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has no layout params yet is left as it is.
        if (params != null) {
            params.width = width;
            // Setting the params back makes the view request a new layout.
            view.setLayoutParams(params);
        }
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}

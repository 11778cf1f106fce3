/*
 * Keeps an ImageView and a ContentLoadingProgressBar as final fields, set once from views a
 * subclass passes to the constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;

public abstract class AbstractProgressBinding2 extends ViewDataBinding {

    /**
     * The image view is the first view argument and the progress bar the second; swapping them
     * fails at compile time because the types differ.
     */
    protected AbstractProgressBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , ContentLoadingProgressBar progress
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = imageView;
        this.progress = progress;
    }

    // views
    public final ImageView image;
    public final ContentLoadingProgressBar progress;

}

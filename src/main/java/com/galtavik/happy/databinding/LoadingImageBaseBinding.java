/*
 * Abstract data-binding base that holds an image view and a content loading progress bar from one
 * layout, assigned once by the subclass constructor; it declares no variables of its own.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;

public abstract class LoadingImageBaseBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ContentLoadingProgressBar loadingBar;

    protected LoadingImageBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView icon
            , ContentLoadingProgressBar loadingBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.loadingBar = loadingBar;
    }
}

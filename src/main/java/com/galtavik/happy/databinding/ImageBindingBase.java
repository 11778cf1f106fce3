/*
 * Base binding that exposes one ImageView, icon, as a public final field set in the constructor,
 * and passes localFieldCount through to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageBindingBase extends ViewDataBinding{

    public final ImageView icon;

    protected ImageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

}

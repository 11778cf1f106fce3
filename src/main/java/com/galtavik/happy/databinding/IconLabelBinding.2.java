package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an icon and a label. No variables are bound to them.
 */
public abstract class IconLabelBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView labelView;

    protected IconLabelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

}

/*
 * Holds the avatar image view of a bound layout, plus a label variable that a concrete binding
 * fills in through setVariable; the view is fixed once the constructor runs.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    protected String label;

    protected AvatarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundedImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }
}

/*
 * Exposes the icon image, the RelativeLayout container, the title and subtitle text views and a
 * StateAnimatorButton of one layout as public final fields. The subclass supplies the views,
 * including the button whose state-list animator it sets during binding. This class just stores
 * them and passes the root on to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class ImageTextButtonBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final StateAnimatorButton actionButton;
    protected ImageTextButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon, RelativeLayout container, TextView titleView, TextView subtitleView, StateAnimatorButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
}

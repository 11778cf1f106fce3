/*
 * Abstract holder for a card layout's image, badge, container and title views, which a subclass
 * resolves from the layout and passes in. It declares no variables and no binding logic of its
 * own.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CardBaseBinding extends ViewDataBinding {
    public final ImageView badgeView;
    public final LinearLayout container;
    public final ImageView imageView;
    public final TextView titleView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged and sets how many observable-field slots a
     * subclass can register.
     */
    protected CardBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView imageView, ImageView badgeView, LinearLayout container, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.container = container;
        this.titleView = titleView;
    }
}

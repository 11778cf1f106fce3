/*
 * Holds typed references to an item layout's views (two image views, six text views, a linear
 * panel and a frame) plus an item position that a subclass can set. The constructor forwards the
 * binding component, root and field count to ViewDataBinding and stores each view. It performs no
 * binding itself.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemCountBinding extends ViewDataBinding {

    public final TextView countText;

    public final TextView footerText;

    /**
     * Unlike the view fields, this is neither final nor set in the constructor; ItemFrameBinding
     * assigns it through setVariable.
     */
    protected int itemPosition;

    public final FrameLayout frameContainer;

    public final ImageView imageBadge;

    public final ImageView imageIcon;

    public final TextView labelText;

    public final LinearLayout panel;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * Subclasses cast their slots in this parameter order, which differs from the field
     * declaration order.
     */
    protected ItemCountBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageIcon
            , TextView titleText
            , ImageView imageBadge
            , TextView labelText
            , TextView valueText
            , TextView countText
            , LinearLayout panel
            , TextView subtitleText
            , FrameLayout frameContainer
            , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.imageBadge = imageBadge;
        this.labelText = labelText;
        this.valueText = valueText;
        this.countText = countText;
        this.panel = panel;
        this.subtitleText = subtitleText;
        this.frameContainer = frameContainer;
        this.footerText = footerText;
    }
}

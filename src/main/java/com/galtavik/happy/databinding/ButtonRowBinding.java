/*
 * Holds typed references to the views of a row layout: a root and a content constraint layout, a
 * button bar, an action image button, a frame and four text views. Subclasses locate these views
 * and pass them in. The constructor forwards the binding component, root and field count to
 * ViewDataBinding and stores each view. It declares no variables, so dirty tracking and binding
 * passes live in the subclass.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public final ImageButton actionButton;

    public final LinearLayout buttonBar;

    public final FrameLayout frameContainer;

    public final TextView detailText;

    public final ConstraintLayout contentLayout;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * Subclasses cast their slots in exactly this parameter order, so reordering parameters means
     * changing every subclass's casts. Each field is final and assigned once here.
     */
    protected ButtonRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ImageButton actionButton
            , ConstraintLayout contentLayout
            , LinearLayout buttonBar
            , FrameLayout frameContainer
            , TextView titleText
            , TextView subtitleText
            , TextView detailText
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.buttonBar = buttonBar;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
    }
}

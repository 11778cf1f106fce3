/*
 * Holds references to a panel with a header row, an icon, title and subtitle texts, a
 * StateAnimatorButton and a footer row with three texts. A subclass locates these views and passes
 * them in, and may then change them during binding, as RotatingButtonBinding does with the footer.
 * It adds no binding logic of its own.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class StateButtonPanelBinding extends ViewDataBinding {
    public final StateAnimatorButton actionButton;
    public final LinearLayout headerLayout;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * RotatingButtonBinding rotates this view during executeBindings, so it must be the footer
     * LinearLayout passed by the subclass.
     */
    public final LinearLayout footerLayout;
    public final TextView leftText;
    public final TextView rightText;
    public final TextView extraText;


    /**
     * Nine views in a fixed order that does not match the field declarations; a swapped argument
     * would bind the wrong view to a field.
     */
    protected StateButtonPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, StateAnimatorButton actionButton, LinearLayout headerLayout, ImageView iconView, TextView titleText, TextView subtitleText, LinearLayout footerLayout, TextView leftText, TextView rightText, TextView extraText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.extraText = extraText;
    }
}

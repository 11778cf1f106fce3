/*
 * Binds a layout with an action container, a divider and a footer, plus a click handler variable.
 * Subclasses store the handler in clickHandler through setClickHandler and apply it during
 * binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavik.happy.module.mine.listener.ViewClickListener;

public abstract class LinearActionBinding extends ViewDataBinding {
    public final LinearLayout actionContainer;
    public final View divider;
    public final LinearLayout footer;
    /**
     * Protected so the subclass can read it while binding. It is null until setClickHandler is
     * called.
     */
    protected ViewClickListener clickHandler;

    protected LinearActionBinding(DataBindingComponent bindingComponent, View root_, int i, LinearLayout actionContainer, View divider, LinearLayout footer) {
        super(bindingComponent, root_, i);
        this.actionContainer = actionContainer;
        this.divider = divider;
        this.footer = footer;
    }

    public abstract void setClickHandler(ViewClickListener viewClickListener);
}

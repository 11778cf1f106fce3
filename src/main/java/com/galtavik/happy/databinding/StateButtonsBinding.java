/*
 * Binds a row of two StateAnimatorButton views in a LinearLayout, with title and subtitle string
 * variables. Subclasses store these in the protected fields through setTitle and setSubtitle and
 * apply them during binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class StateButtonsBinding extends ViewDataBinding {
    public final LinearLayout buttonContainer;
    public final StateAnimatorButton primaryButton;
    public final StateAnimatorButton secondaryButton;
    /**
     * Read by the subclass during binding. Both stay null until their setters are called.
     */
    protected String subtitle;
    protected String title;

    protected StateButtonsBinding(DataBindingComponent bindingComponent, View root_, int i, StateAnimatorButton primaryButton, StateAnimatorButton secondaryButton, LinearLayout buttonContainer) {
        super(bindingComponent, root_, i);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setTitle(String str);

    public abstract void setSubtitle(String str);
}

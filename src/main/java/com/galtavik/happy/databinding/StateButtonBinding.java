/*
 * Abstract binding base that exposes a StateAnimatorButton, a LinearLayout and a TextView label as
 * public final fields. StateButtonBindingImpl fills them once from its slot array, and nothing
 * here reads them.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class StateButtonBinding extends ViewDataBinding {
    public final StateAnimatorButton button;
    public final LinearLayout container;
    public final TextView label;

    protected StateButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 StateAnimatorButton button, LinearLayout container, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.label = label;
    }
}

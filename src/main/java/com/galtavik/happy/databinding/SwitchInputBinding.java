/*
 * Holds the views of an input bar: a text field, a send button, a SwitchButton toggle, a divider
 * and a ConstraintLayout. The constructor only stores the references and no variables are
 * declared, so nothing here changes the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.galtavik.happy.utility.SwitchButton;

public abstract class SwitchInputBinding extends ViewDataBinding {
    public final View divider;
    public final EditText input;
    public final ConstraintLayout root;
    public final ImageButton sendButton;
    public final SwitchButton toggle;

    protected SwitchInputBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ConstraintLayout root, EditText input, ImageButton sendButton, SwitchButton toggle, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.input = input;
        this.sendButton = sendButton;
        this.toggle = toggle;
        this.divider = divider;
    }
}

/*
 * Holds the four views of an input bar (text field, container, and send and voice buttons) as
 * public final fields set by the protected constructor, which first passes the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public abstract class InputBarBinding extends ViewDataBinding {
    protected InputBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText input
            , LinearLayout container, ImageButton sendButton, ImageButton voiceButton) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.container = container;
        this.sendButton = sendButton;
        this.voiceButton = voiceButton;
    }
    public final EditText input;
    public final LinearLayout container;
    public final ImageButton sendButton;
    public final ImageButton voiceButton;
}

/*
 * Abstract binding base for a dialog body. It holds a container, three text views and an included
 * button-layout binding as public fields. It also keeps three protected text values, which
 * DialogContentBindingImpl stores through the abstract setters and applies to the views in
 * executeBindings().
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DialogContentBinding extends ViewDataBinding {
    public final LinearLayout container;
    /**
     * These hold the latest values given to the setters, and they stay null until a setter runs.
     */
    protected CharSequence titleText;
    protected CharSequence messageText;
    protected CharSequence actionText;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView actionView;
    public final StateButtonsBinding buttonLayout;

    protected DialogContentBinding(
            android.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, StateButtonsBinding buttonLayout,
            LinearLayout container, TextView titleView, TextView messageView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        // The included binding goes to setContainedBinding() as soon as it is assigned, before the remaining view
        // fields are set.
        setContainedBinding(this.buttonLayout);
        this.container = container;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
    }

    /**
     * These three setters are the typed entry points that setVariable() in
     * DialogContentBindingImpl forwards to.
     */
    public abstract void setTitleText(CharSequence titleText);

    public abstract void setMessageText(CharSequence messageText);

    public abstract void setActionText(CharSequence actionText);
}

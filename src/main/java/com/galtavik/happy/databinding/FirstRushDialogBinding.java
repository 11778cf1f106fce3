/*
 * Abstract binding base that keeps the dialog's close and sign-in views as public final fields,
 * filled by a subclass once the ViewDataBinding base is initialised.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A dialog that asks to sign in.
 */
public abstract class FirstRushDialogBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView signInButton;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and the two views are stored as given.
     */
    protected FirstRushDialogBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView closeButton,
            TextView signInButton) {
        super(bindingComponent, _root, localFieldCount);
        this.closeButton = closeButton;
        this.signInButton = signInButton;
    }
}

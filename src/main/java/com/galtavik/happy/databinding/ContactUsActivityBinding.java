/*
 * Exposes the contact-us screen's toolbar and four text views to callers, plus an activity
 * variable that a concrete subclass supplies through setActivity. The views are fixed at
 * construction; only the activity reference can change afterwards.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;
import com.galtavik.happy.ui.widgets.Toolbar;

/**
 * The contact-us screen.
 */
public abstract class ContactUsActivityBinding extends ViewDataBinding {
    public final TextView emailText;
    public final TextView phoneText;
    public final Toolbar toolbar;
    public final TextView addressText;
    public final TextView websiteText;
    protected MiContactUsActivity activity;

    protected ContactUsActivityBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView emailText,
            TextView phoneText,
            Toolbar toolbar,
            TextView addressText,
            TextView websiteText) {
        super(bindingComponent, _root, localFieldCount);
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.toolbar = toolbar;
        this.addressText = addressText;
        this.websiteText = websiteText;
    }

    /**
     * Abstract, so each concrete binding decides how the given activity is stored and applied to
     * the layout.
     */
    public abstract void setActivity(MiContactUsActivity activity);
}

/*
 * Declares the profile edit screen's edit text, toolbar and title text as public final fields,
 * plus two protected variables, a MenuClickListener and a UserProfile, which a subclass fills
 * through setVariable.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.listener.MenuClickListener;
import com.galtavik.happy.ui.widgets.Toolbar;

public abstract class ProfileEditBaseBinding extends ViewDataBinding {

    public final EditText editText;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * The subclass stores this when variable id 55 arrives; variable id 77 fills userProfile.
     */
    protected MenuClickListener viewModel;
    protected UserProfile userProfile;

    protected ProfileEditBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, EditText editText, Toolbar toolbar, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.editText = editText;
        this.toolbar = toolbar;
        this.titleText = textView;
    }
}

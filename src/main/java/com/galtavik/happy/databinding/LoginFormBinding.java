/*
 * Declares typed view references for a login form, so callers reach each widget directly instead
 * of looking it up by id. A concrete subclass finds the views and passes them to the protected
 * constructor. That constructor forwards the component, root and observed-field count to
 * ViewDataBinding and stores each view in a public final field. The class holds no data variables
 * and no binding logic.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.SMSCountDownView;
import com.galtavik.happy.utility.SwitchButton;

public abstract class LoginFormBinding extends ViewDataBinding {
    /**
     * LoginFormBindingImpl supplies each argument from a fixed slot of its bindings array, so this
     * argument order and that class's casts must change together.
     */
    protected LoginFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText input
            , ImageButton clearButton, ImageView logo, ImageButton backButton, LinearLayout container
            , ImageButton eyeButton, ImageButton helpButton, SMSCountDownView codeButton, ImageButton closeButton
            , TextView title, SwitchButton switchButton, ImageButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.clearButton = clearButton;
        this.logo = logo;
        this.backButton = backButton;
        this.container = container;
        this.eyeButton = eyeButton;
        this.helpButton = helpButton;
        this.codeButton = codeButton;
        this.closeButton = closeButton;
        this.title = title;
        this.switchButton = switchButton;
        this.submitButton = submitButton;
    }
    public final EditText input;
    public final ImageButton clearButton;
    public final ImageView logo;
    public final ImageButton backButton;
    public final LinearLayout container;
    public final ImageButton eyeButton;
    public final ImageButton helpButton;
    public final SMSCountDownView codeButton;
    public final ImageButton closeButton;
    public final TextView title;
    public final SwitchButton switchButton;
    public final ImageButton submitButton;
}

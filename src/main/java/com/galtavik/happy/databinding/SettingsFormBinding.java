/*
 * Declares typed references to the views of a settings form (an input field, several image
 * buttons, a container, a circular progress bar, a title and a switch) so callers reach each
 * widget directly. The protected constructor forwards the component, root and observed-field count
 * to ViewDataBinding and stores each view in a public final field. A subclass supplies the views,
 * and no data variable or binding logic lives here.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.utility.SwitchButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class SettingsFormBinding extends ViewDataBinding {
    /**
     * This parameter order fixes which bindings slot feeds which field in SettingsFormBindingImpl,
     * so reordering here means reordering the casts there.
     */
    protected SettingsFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText input
            , ImageButton clearButton, ImageButton backButton, LinearLayout container, ImageButton eyeButton
            , CircularProgressBar progress, ImageButton helpButton, ImageButton closeButton, TextView title
            , SwitchButton switchButton, ImageButton submitButton, ImageButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.container = container;
        this.eyeButton = eyeButton;
        this.progress = progress;
        this.helpButton = helpButton;
        this.closeButton = closeButton;
        this.title = title;
        this.switchButton = switchButton;
        this.submitButton = submitButton;
        this.actionButton = actionButton;
    }
    public final EditText input;
    public final ImageButton clearButton;
    public final ImageButton backButton;
    public final LinearLayout container;
    public final ImageButton eyeButton;
    public final CircularProgressBar progress;
    public final ImageButton helpButton;
    public final ImageButton closeButton;
    public final TextView title;
    public final SwitchButton switchButton;
    public final ImageButton submitButton;
    public final ImageButton actionButton;
}

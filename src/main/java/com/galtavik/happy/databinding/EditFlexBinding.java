/*
 * Exposes nine views of a layout as public final fields: an EditText with its FlexboxLayout and
 * input frame, hint and counter text views, a clear frame, an icon, a tag container and an action
 * text view. The protected constructor only stores the references, and the subclass decides which
 * view goes to each parameter.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

public abstract class EditFlexBinding extends ViewDataBinding {
    public final TextView actionView;
    public final FrameLayout clearFrame;
    public final TextView counterView;
    public final EditText editText;
    public final FlexboxLayout flexboxLayout;
    public final TextView hintView;
    public final ImageView iconView;
    public final FrameLayout inputFrame;
    public final LinearLayout tagContainer;

    /**
     * The parameter order differs from the field declaration order, so subclasses must pass views
     * by position in this order.
     */
    protected EditFlexBinding(DataBindingComponent bindingComponent, View root, int i, EditText editText, FlexboxLayout flexboxLayout, FrameLayout inputFrame, TextView hintView, TextView counterView, FrameLayout clearFrame, ImageView iconView, LinearLayout tagContainer, TextView actionView) {
        super(bindingComponent, root, i);
        this.editText = editText;
        this.flexboxLayout = flexboxLayout;
        this.inputFrame = inputFrame;
        this.hintView = hintView;
        this.counterView = counterView;
        this.clearFrame = clearFrame;
        this.iconView = iconView;
        this.tagContainer = tagContainer;
        this.actionView = actionView;
    }
}

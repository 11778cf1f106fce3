/*
 * Holds four views from an action bar layout, one button, two text views and one image, plus a
 * click listener variable. Subclasses pass the views to the constructor in that order and must
 * implement setClickListener.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActionBarBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView labelText;
    /**
     * Only subclasses can write this field. This class declares setClickListener but leaves
     * storing the value to them.
     */
    protected View.OnClickListener clickListener;

    protected ActionBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, TextView subtitleText, ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
}

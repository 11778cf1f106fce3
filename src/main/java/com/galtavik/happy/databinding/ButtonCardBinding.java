/*
 * Declares the views of a card layout (a button, two text views and an image) along with a click
 * listener slot. The views arrive once through the constructor, and a subclass implements
 * setClickListener to store the listener and schedule a rebind that applies it to the button.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ButtonCardBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    // views
    public final Button button;
    public final TextView firstText;
    public final ImageView imageView;
    public final TextView secondText;

    protected ButtonCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button button, TextView firstText, ImageView imageView, TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondText = secondText;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);

}

/*
 * Base for TextBinding3 holding the avatar, icon and label views as public final fields, plus the
 * protected text. TextBinding3's setText stores that text and marks the label for rebinding. The
 * constructor stores the views and forwards localFieldCount.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class TextBindingBase extends ViewDataBinding{

    public final RoundedImageView avatar;
    public final ImageView icon;
    public final TextView label;
    protected String text;

    protected TextBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundedImageView avatar
            , ImageView icon
            , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setText(String text);

}

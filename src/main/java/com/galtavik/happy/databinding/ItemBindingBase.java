/*
 * Base for ItemBinding2 that holds the rounded avatar and label views as public final fields, plus
 * the protected TranslateMessage item. ItemBinding2 writes the item in setVariable and reads it in
 * executeBindings(). The constructor stores the views and forwards localFieldCount.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ItemBindingBase extends ViewDataBinding {

    protected TranslateMessage item;
    public final RoundedImageView avatar;
    public final TextView label;

    protected ItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundedImageView avatar
            , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.label = label;
    }

}

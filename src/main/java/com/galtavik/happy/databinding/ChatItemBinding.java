/*
 * Declares the view holder for a chat action row. It has one text view plus a protected
 * MessageAction slot that a subclass fills through setItem and reads when binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.chat.action.MessageAction;

public abstract class ChatItemBinding extends ViewDataBinding {
    /**
     * Written by setItem; during binding the subclass reads its label from here.
     */
    protected MessageAction item;
    public final TextView text;

    protected ChatItemBinding(DataBindingComponent component, View view, int localFieldCount, TextView text) {
        super(component, view, localFieldCount);
        this.text = text;
    }

    public abstract void setItem(MessageAction MessageAction);
}

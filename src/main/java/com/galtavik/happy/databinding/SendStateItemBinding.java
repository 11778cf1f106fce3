/*
 * Declares the views of a chat item that shows a send state, a time and an avatar, together with a
 * text string and a TranslateMessage item. A concrete subclass binds them and implements setText.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class SendStateItemBinding extends ViewDataBinding {
    public final SendStateView sendState;
    public final TextView timeText;
    public final RoundedImageView avatar;

    protected String text;
    protected TranslateMessage item;

    /**
     * Sets up ViewDataBinding with localFieldCount, then stores the three views as final fields.
     */
    protected SendStateItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SendStateView sendState, TextView timeText, RoundedImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.sendState = sendState;
        this.timeText = timeText;
        this.avatar = avatar;
    }

    public abstract void setText(String text);
}

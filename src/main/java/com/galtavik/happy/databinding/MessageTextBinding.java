/*
 * Abstract binding base for a text message layout. It holds final references to a send-state view,
 * a text view and a rounded image view, plus a nickname and a translate message item that a
 * subclass binds.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class MessageTextBinding extends ViewDataBinding {

    public final SendStateView sendStateView;
    public final TextView textView;
    public final RoundedImageView imageView;
    /**
     * The subclass reads these when its bindings run. Only the nickname has an abstract setter
     * here, so the item is stored by the subclass itself.
     */
    protected String nickname;
    protected TranslateMessage messageItem;

    protected MessageTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SendStateView sendStateView
            , TextView textView
            , RoundedImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sendStateView = sendStateView;
        this.textView = textView;
        this.imageView = imageView;
    }

    public abstract void setNickname(String nickname);
}

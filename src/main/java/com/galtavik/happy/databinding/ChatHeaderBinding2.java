/*
 * Stores typed references to the views of a layout built around a MessageChatHeader: the outer
 * container, the header, title text, a CountDownView, avatar and arrow images and a
 * FixHorScrollRecyclerView. The subclass that resolves the views must pass ones of matching types.
 * This class keeps them as public final fields and hands the root and field count to
 * ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.FixHorScrollRecyclerView;

public abstract class ChatHeaderBinding2 extends ViewDataBinding {
    /**
     * All fields are final, so each view reference is fixed once here for the binding's lifetime.
     */
    public final LinearLayout container;
    public final MessageChatHeader header;
    public final TextView title;
    public final CountDownView countDown;
    public final ImageView avatar;
    public final FixHorScrollRecyclerView recyclerView;
    public final ImageView arrow;
    protected ChatHeaderBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container, MessageChatHeader header, TextView title, CountDownView countDown, ImageView avatar, FixHorScrollRecyclerView recyclerView, ImageView arrow) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.header = header;
        this.title = title;
        this.countDown = countDown;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.arrow = arrow;
    }
}

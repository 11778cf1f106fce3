/*
 * Holds direct references to the views of a chat header layout, among them a countdown widget and
 * a message list, so callers can reach them without looking them up. A concrete subclass fills
 * them from the inflated layout.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.CountDownView;

public abstract class ChatHeaderBinding5 extends ViewDataBinding {
    public final CountDownView countDown;
    public final MessageChatHeader header;
    public final LinearLayout footer;
    public final TextView title;
    public final RecyclerView messages;

    /**
     * Passes the root view and local field count to the base binding, then stores each view as
     * given. Nothing here checks for null, so the subclass must supply every view.
     */
    protected ChatHeaderBinding5(DataBindingComponent component, View view, int localFieldCount, CountDownView countDown, MessageChatHeader header, LinearLayout footer,  TextView title, RecyclerView messages) {
        super(component, view, localFieldCount);
        this.countDown = countDown;
        this.header = header;
        this.footer = footer;
        this.title = title;
        this.messages = messages;
    }
}

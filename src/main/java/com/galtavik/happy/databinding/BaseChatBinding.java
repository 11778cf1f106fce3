/*
 * Holds typed references to the chat screen's views (header, message list, input and list areas,
 * three spacers and a frame container) for a subclass to fill, plus a prime flag that the subclass
 * sets as a binding variable. The constructor does no view lookup; it passes the local field count
 * to ViewDataBinding and assigns each view already cast by the subclass.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import com.galtavik.happy.module.chat.header.MessageChatHeader;

public abstract class BaseChatBinding extends ViewDataBinding {

    public final ConstraintLayout chatLayout;

    public final MessageChatHeader chatHeader;

    public final FrameLayout container;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout inputLayout;

    public final ConstraintLayout listLayout;

    public final TextView nameText;

    public final RecyclerView messageList;

    /**
     * Not final, because ChatBinding writes it from setVariable; nothing in this class reads it.
     */
    protected boolean prime;

    public final Space spaceBottom;

    public final Space spaceMiddle;

    public final Space spaceTop;

    public final TextView statusText;


    /**
     * The parameter order differs from the field order, and several parameters share a type (four
     * ConstraintLayouts, three Spaces, two TextViews), so swapping two of them still compiles but
     * wires the wrong views.
     */
    protected BaseChatBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                              ConstraintLayout chatLayout, ConstraintLayout headerLayout, TextView nameText, MessageChatHeader chatHeader, ConstraintLayout inputLayout, TextView statusText, ConstraintLayout listLayout, RecyclerView messageList, Space spaceTop, Space spaceMiddle, Space spaceBottom, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.chatLayout = chatLayout;
        this.headerLayout = headerLayout;
        this.chatHeader = chatHeader;
        this.inputLayout = inputLayout;
        this.listLayout = listLayout;
        this.messageList = messageList;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.spaceMiddle = spaceMiddle;
        this.statusText = statusText;
        this.nameText = nameText;
        this.container = container;
    }

}

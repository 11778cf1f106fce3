/*
 * Abstract layer over BaseChatEntryBinding that adds no state of its own and passes every argument
 * straight to the parent constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtavik.happy.module.activities.view.ChatEntryView;

/**
 * A chat entry icon with its title text next to it.
 */
public abstract class EntryLayoutWithTextBinding extends BaseChatEntryBinding {

    /**
     * A subclass may pass the same view as both rootLayout and entryRoot, as
     * LayoutMessageChatEntryIconBinding does with its inflated root.
     */
    protected EntryLayoutWithTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ChatEntryView entryView, TextView titleText, FrameLayout frameContainer, ConstraintLayout rootLayout,
            View entryRoot) {
        super(bindingComponent, root, localFieldCount, entryView, titleText, frameContainer, rootLayout, entryRoot);
    }
}

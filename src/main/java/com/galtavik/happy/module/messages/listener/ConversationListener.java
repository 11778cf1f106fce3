package com.galtavik.happy.module.messages.listener;

import android.view.View;

/**
 * Row callbacks of the conversation and video history lists: a tap, and a long press with the
 * row's view to anchor the popup menu on.
 */
public interface ConversationListener {
    /**
     * Both receive the row's item as an untyped object.
     */
    void onItemClick(Object data);

    void showPopupMenu(Object data, View view);
}

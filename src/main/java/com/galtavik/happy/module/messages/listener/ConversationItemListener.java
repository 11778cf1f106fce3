/*
 * Callbacks a conversation row uses: plain selection, and an action anchored to the row's view.
 */
package com.galtavik.happy.module.messages.listener;

import android.view.View;

public interface ConversationItemListener {
    void setData(Object extraData);
    void onItemClick(Object data, View view);
}

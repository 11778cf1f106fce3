/*
 * Reports whether activity entries are enabled and exposes the chat entry.
 */
package com.galtavik.happy.module.activities.entry;

import com.galtavik.happy.module.activities.entry3.ChatEntry;

/**
 * 活动入口提供者。
 */
public interface ActivityEntryProvider {
    boolean isEnabled();

    ChatEntry getChatEntry();
}

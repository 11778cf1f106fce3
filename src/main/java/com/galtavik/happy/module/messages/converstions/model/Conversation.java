package com.galtavik.happy.module.messages.converstions.model;

import co.weldania.core.dao.Thread;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

/**
 * One row of the conversation list, and the open chat's state: the thread with the other user,
 * that user's profile and the counters shown on the row.
 */
public class Conversation {
    public String jid;
    public UserProfile profile;
    public ChatMessage chatMessage;
    public int unreadCount;
    public int missedCount;
    /**
     * -1 until set; rows are ordered by the last message's send time, not by this field.
     */
    public long lastTime = -1;
    public int grade;
    public int superstar;
    public long gemsBalance;
    public boolean paid;
    public int rewardStatus;
    /**
     * Private with accessors; ConversationBuilder matches rows by this thread's entity id.
     */
    private Thread thread;

    public Thread getThread() {
        return thread;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    /**
     * Null when no thread is set.
     */
    public Long getThreadId() {
        return thread != null ? thread.getId() : null;
    }
}

/*
 * Process-wide holder for chat state. One shared instance creates each of its six helpers (loader,
 * sender, dispatcher, recorder, player and media cache) on first request. It also keeps the
 * primary and secondary conversations, which callers read and set directly. The thread checks
 * match a thread to one of those conversations by entity ID.
 */
package com.galtavik.happy.module.chat.converter;

import android.text.TextUtils;

import co.weldania.core.dao.Thread;

import com.galtavik.happy.module.chat.audio.AudioPlayer;
import com.galtavik.happy.module.chat.audio.AudioRecorder;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.send.media.MediaCache;
import com.galtavik.happy.module.messages.converstions.model.Conversation;

public class ChatManager {

    private static ChatManager instance;

    private MessageLoader userManager;

    private MessageSender contactManager;

    private MessageDispatcher listeners;

    private AudioRecorder threadManager;

    private AudioPlayer messageManager;

    private MediaCache fileManager;

    public Conversation primaryConversation;
    public Conversation secondaryConversation;
    /**
     * Chat starts active and not paused; both flags are public and no method here changes them.
     */
    public boolean active = true;
    public boolean paused;

    /**
     * The method is synchronized as well as locking on the class, so at most one instance is built
     * even if first calls race.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each getter builds its object on the first call and returns that same object afterwards.
     */
    public final MessageLoader getUserManager() {
        if (userManager == null) {
            userManager = new MessageLoader();
        }
        return userManager;
    }

    public final MessageSender getContactManager() {
        if (contactManager == null) {
            contactManager = new MessageSender();
        }
        return contactManager;
    }

    public final MessageDispatcher getListeners() {
        if (listeners == null) {
            listeners = new MessageDispatcher();
        }
        return listeners;
    }

    public final AudioRecorder getThreadManager() {
        if (threadManager == null) {
            threadManager = new AudioRecorder();
        }
        return threadManager;
    }

    public final AudioPlayer getMessageManager() {
        if (messageManager == null) {
            messageManager = new AudioPlayer();
        }
        return messageManager;
    }

    public final MediaCache getFileManager() {
        if (fileManager == null) {
            fileManager = new MediaCache();
        }
        return fileManager;
    }

    /**
     * Creates the message dispatcher, so that messages arriving from now on reach the listeners.
     */
    public final void init() {
        getListeners();
    }

    /**
     * Returns false for a null thread or when no primary conversation with a thread is set.
     */
    public final synchronized boolean isPrimaryThread(Thread thread) {
        if (thread == null) {
            return false;
        }
        if (primaryConversation != null && primaryConversation.getThread() != null) {
            // TextUtils.equals treats two nulls as equal, so a thread and a primary conversation
            // that both lack an entity ID count as the same thread.
            return TextUtils.equals(thread.getEntityID(), primaryConversation.getThread().getEntityID());
        }
        return false;
    }

    public final synchronized boolean isSecondaryMessage(ChatMessage model) {
        // A model without a backing message is never secondary; otherwise the answer is the one
        // for its message's thread.
        if (model == null || model.fetchMessage() == null) {
            return false;
        }
        return isSecondaryThread(model.fetchMessage().getThread());
    }

    public final synchronized boolean isSecondaryThread(Thread thread) {
        if (thread == null) {
            return false;
        }
        if (secondaryConversation != null && secondaryConversation.getThread() != null) {
            return TextUtils.equals(thread.getEntityID(), secondaryConversation.getThread().getEntityID());
        }
        return false;
    }
}

/*
 * A lazily created singleton that owns one builder and one store. The initial load goes through
 * the builder's observable. Live changes come through the store: it registers with the chat
 * manager on the first addListener call, turns each changed thread into a newly filled row for
 * every listener, then asks the unread-count presenter to recount.
 */
package com.galtavik.happy.module.messages.converstions.data;

import co.weldania.core.dao.Thread;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.converter.ChatListener;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.messages.converstions.presenter.ConversationPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the conversations and keeps the open lists told of threads that get a new message.
 */
public class ConversationRepository {
    private static ConversationRepository instance;

    private final ConversationBuilder builder = new ConversationBuilder();
    private final Store store = new Store();

    public static synchronized ConversationRepository getInstance() {
        if (instance == null) {
            instance = new ConversationRepository();
        }
        return instance;
    }

    public ConversationBuilder getBuilder() {
        return builder;
    }

    public Store getStore() {
        return store;
    }

    public Observable<List<Conversation>> loadAllConversations() {
        return builder.build();
    }

    /**
     * Listens to the chat's incoming messages and hands each changed thread's row to the
     * listeners, as added the first time a thread is seen and as updated after that.
     */
    public static class Store implements ChatListener {
        /**
         * The store has no removal method, so a listener stays here until it is taken out of this
         * list directly.
         */
        public final List<ConversationChangeListener> listeners = new ArrayList<>();
        /**
         * Entity ids already reported. The set starts empty, so the first change of each thread
         * after start-up is reported as added, even for a thread the initial load already listed.
         */
        private final Set<String> knownThreads = new HashSet<>();
        private boolean registered;

        public void addListener(ConversationChangeListener listener) {
            // Registration with the chat manager happens only once, lazily, so no chat events are
            // heard before the first listener is added.
            if (!registered) {
                registered = true;
                ChatManager.getInstance().getListeners().addListener(this);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void onThreadChanged(Thread thread, ChatMessage model) {
            if (thread == null) {
                return;
            }
            Conversation conversation = new Conversation();
            ConversationBuilder.fillFromThread(thread, conversation);
            boolean added = knownThreads.add(thread.getEntityID());
            // Iterating over a copy lets a listener add listeners from inside its callback without
            // a concurrent-modification error.
            for (ConversationChangeListener listener : new ArrayList<>(listeners)) {
                if (added) {
                    listener.onConversationAdded(conversation);
                } else {
                    listener.onConversationUpdated(conversation);
                }
            }
            ConversationPresenter.getInstance().refreshUnreadCount();
        }

        @Override
        public void onMessageDeleted(ChatMessage model) {
        }

        @Override
        public void onMessageUpdated(ChatMessage model) {
        }
    }
}

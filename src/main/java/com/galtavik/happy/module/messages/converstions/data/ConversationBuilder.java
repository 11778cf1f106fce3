/*
 * Reads threads and their messages from the DAO session and fills Conversation objects with the
 * other user's profile and jid, the newest message and an unread count. The repository's store
 * uses the static helpers to fill a row the same way when a thread changes. Rows are sorted by the
 * last message's send time, or the thread's last-added time when that is missing.
 */
package com.galtavik.happy.module.messages.converstions.data;

import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.messages.converstions.model.Conversation;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds conversation rows from the stored chat threads: the other user, the last message and
 * the count of received messages not yet read.
 */
public class ConversationBuilder {

    /**
     * Emits one conversation for every stored thread that holds a message.
     */
    public Observable<List<Conversation>> build() {
        // fromCallable defers the database reads until subscription, so the subscriber's scheduler
        // decides which thread they run on.
        return Observable.fromCallable(new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() throws Exception {
                List<Conversation> conversations = new ArrayList<>();
                for (Thread thread : DaoCore.daoSession.getThreadDao().loadAll()) {
                    if (thread.lastMessage() != null) {
                        Conversation conversation = new Conversation();
                        fillFromThread(thread, conversation);
                        conversations.add(conversation);
                    }
                }
                return conversations;
            }
        });
    }

    /**
     * Overwrites the row's thread, profile, jid, last message and unread count and leaves its
     * other fields as they are. The last element of getMessages is taken as the newest message. A
     * message counts as unread only when it is unread and has a sender who isn't the current user.
     * Example: mine unread, theirs unread and theirs read give 1.
     */
    public static void fillFromThread(Thread thread, Conversation conversation) {
        conversation.setThread(thread);
        conversation.profile = getThreadProfile(thread);
        conversation.jid = conversation.profile != null ? conversation.profile.getJId() : null;
        List<Message> messages = thread.getMessages();
        conversation.chatMessage = messages.isEmpty() ? null : MessageConverter.create(messages.get(messages.size() - 1));
        int unread = 0;
        for (Message message : messages) {
            if (!message.isRead() && message.getSender() != null && !message.getSender().isMe()) {
                unread++;
            }
        }
        conversation.unreadCount = unread;
    }

    /**
     * The profile of the thread's other user; a thread with oneself gives one's own profile.
     */
    public static UserProfile getThreadProfile(Thread thread) {
        List<User> users = thread.getUsers();
        for (User user : users) {
            if (!user.isMe()) {
                return UserProfile.convert(user);
            }
        }
        // With no other user, the first user stands in, so a thread holding only the current user
        // gives that user's profile. An empty user list gives null, and the jid is then null too.
        return users.isEmpty() ? null : UserProfile.convert(users.get(0));
    }

    /**
     * Newest last message first.
     */
    public static void sortConversations(List<Conversation> conversations) {
        Collections.sort(conversations, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                // Comparing b before a gives descending order; a row with no time maps to 0 and
                // sorts last.
                return Long.compare(lastTime(b), lastTime(a));
            }
        });
    }

    /**
     * Sorts the conversation rows among themselves; other rows, such as the header, keep their
     * places.
     */
    public static void sortMixedItems(List<Object> items) {
        List<Conversation> conversations = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Conversation) {
                conversations.add((Conversation) items.get(i));
                positions.add(i);
            }
        }
        sortConversations(conversations);
        // The i-th collected position gets the i-th sorted row, so rows that aren't conversations
        // stay put. Example: header, c1 at time 5 and c2 at time 9 become header, c2, c1.
        for (int i = 0; i < positions.size(); i++) {
            items.set(positions.get(i), conversations.get(i));
        }
    }

    private static long lastTime(Conversation conversation) {
        // A send time of 0 or less counts as missing, and the thread's last-added time is used
        // instead.
        if (conversation.chatMessage != null && conversation.chatMessage.sendTime > 0) {
            return conversation.chatMessage.sendTime;
        }
        Thread thread = conversation.getThread();
        return thread != null && thread.getLastMessageAdded() != null ? thread.getLastMessageAdded().getMillis() : 0;
    }

    static boolean sameThread(Conversation a, Thread thread) {
        return a.getThread() != null && TextUtils.equals(a.getThread().getEntityID(), thread.getEntityID());
    }
}

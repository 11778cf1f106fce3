package com.galtavik.happy.module.chat.converter;

import co.weldania.core.dao.Message;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads a page of up to 30 messages and emits them sorted oldest first, without the stale-sending
 * repair done in MessageLoader.
 */
public final class MessageLoader$1 implements ObservableOnSubscribe<List<ChatMessage>> {
    final MessageLoader loader;
    final Message message;
    final co.weldania.core.dao.Thread thread;

    public MessageLoader$1(MessageLoader messageLoader, Message entity, co.weldania.core.dao.Thread thread) {
        loader = messageLoader;
        message = entity;
        this.thread = thread;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<ChatMessage>> e) {
        try {
            List<Message> rawMessageSNS = co.weldania.core.ApiServices.getThreads().loadMoreMessagesForThread(message, 30, thread).blockingGet();
            List<ChatMessage> messageSNS = new ArrayList<ChatMessage>();
            for (Message sns : rawMessageSNS) {
                final ChatMessage chatMessage = MessageConverter.create(sns);
                messageSNS.add(chatMessage);
            }

            Collections.sort(messageSNS, new Comparator() {
                @Override
                public final int compare(Object o1, Object o2) {
                    // Ascending by date; only the sign of the long difference is returned, so it
                    // is never cut to an int.
                    long diffVar = ((ChatMessage) o2).fetchMessage().getDate().getMillis() - ((ChatMessage) o1).fetchMessage().getDate().getMillis();
                    if (diffVar > 0) {
                        return -1;
                    } else if (diffVar < 0) {
                        return 1;
                    }
                    return 0;
                }
            });
            e.onNext(messageSNS);
            e.onComplete();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception becomes an empty list plus completion rather than an error.
            e.onNext(new ArrayList<ChatMessage>());
            e.onComplete();
            return;
        }
    }
}

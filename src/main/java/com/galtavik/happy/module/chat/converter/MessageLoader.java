/*
 * Loads one page of up to 30 stored messages for a thread through the threads service, converts
 * each with MessageConverter, and emits them sorted by date ascending as one list followed by
 * completion. Loading blocks inside subscribe, so the caller's subscribeOn scheduler decides which
 * thread does the work. Both paths turn an exception into an empty list, so a failed load reaches
 * subscribers as an empty page rather than an error. The overload that takes a sender id also
 * marks that sender's messages still in the sending state as failed and writes the loaded page
 * back to the database.
 */
package com.galtavik.happy.module.chat.converter;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageState;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds no state. Each loadMessages call builds a cold Observable that runs the load again on
 * every subscription.
 */
public final class MessageLoader {
    /**
     * Emits up to 30 messages of thread loaded relative to entity, oldest first, without the
     * repair of own messages left sending.
     */
    public final Observable<List<ChatMessage>> loadMessages(Message entity, co.weldania.core.dao.Thread thread) {
        return Observable.create(new LoadMessagesOnSubscribe(this, entity, thread));
    }

    /**
     * senderEntityId is compared with each message sender's entity id. Passing null skips the
     * repair, so the call behaves like the two-argument overload.
     */
    public final Observable<List<ChatMessage>> loadMessages(Message entity, co.weldania.core.dao.Thread thread, String senderEntityId) {
        return Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<ChatMessage>> e) {
                try {
                    // entity is passed to loadMoreMessagesForThread as the anchor, with a page
                    // size of 30. blockingGet holds the subscribing thread until the page arrives.
                    List<Message> rawMessageSNS = co.weldania.core.ApiServices.getThreads().loadMoreMessagesForThread(entity, 30, thread).blockingGet();
                    List<ChatMessage> messageSNS = new ArrayList<>();
                    // A null result from the service throws NullPointerException here, which the
                    // catch below turns into an empty list.
                    for (Message sns : rawMessageSNS) {
                        final ChatMessage chatMessage = MessageConverter.create(sns);
                        messageSNS.add(chatMessage);
                    }

                    if (rawMessageSNS != null && rawMessageSNS.size() > 0 && senderEntityId != null) {
                        boolean update = false;
                        // Own messages still marked as sending are turned into failed ones
                        for (final ChatMessage chatMessage : messageSNS) {
                            if (chatMessage != null && chatMessage.fetchMessage() != null && chatMessage.fetchMessage().getSender() != null) {
                                String entityId = chatMessage.fetchMessage().getSender().getEntityID();
                                // Both the in-memory state and the stored status change, so the
                                // list emitted below and the database agree.
                                if (senderEntityId.equals(entityId) && chatMessage.state == MessageState.Sending) {
                                    chatMessage.state = MessageState.SendFailed;
                                    // Status 3 is the stored value that MessageParser.buildMessage
                                    // maps to SendFailed for outgoing rows.
                                    chatMessage.fetchMessage().setStatus(3);
                                    update = true;
                                }
                            }
                        }

                        if (update) {
                            // Every message of the page is written back, not only the changed
                            // ones. The Completable is handed to RxHelper.subscribeSafely with an
                            // empty success action and an ErrorConsumer.
                            final List<Message> list = rawMessageSNS;
                            RxHelper.subscribeSafely(Completable.create(new CompletableOnSubscribe() {
                                @Override
                                public final void subscribe(CompletableEmitter emitter) throws Exception {
                                    for (Message msg : list) {
                                        DaoCore.updateEntity(msg);
                                    }
                                }
                            }), new Action() {
                                @Override
                                public final void run() throws Exception {
                                }
                            }, new ErrorConsumer());
                        }
                    }

                    // Sorts oldest first by checking the sign of the date difference rather than
                    // returning it cast to int, which would overflow for gaps beyond about 24.8
                    // days. Example: o1 at 1000 ms and o2 at 2000 ms give diff 1000 > 0, which
                    // returns -1, so o1 sorts first.
                    Collections.sort(messageSNS, new Comparator() {
                        @Override
                        public final int compare(Object o1, Object o2) {
                            long diff = ((ChatMessage) o2).fetchMessage().getDate().getMillis() - ((ChatMessage) o1).fetchMessage().getDate().getMillis();
                            if (diff > 0) {
                                return -1;
                            } else if (diff < 0) {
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
                    e.onNext(new ArrayList<ChatMessage>());
                    e.onComplete();
                    return;
                }
            }
        });
    }

    /**
     * Holds the arguments of the two-argument loadMessages so the same load can run on each
     * subscription.
     */
    public static final class LoadMessagesOnSubscribe implements ObservableOnSubscribe<List<ChatMessage>> {
        final MessageLoader loader;
        final Message message;
        final co.weldania.core.dao.Thread thread;

        public LoadMessagesOnSubscribe(MessageLoader messageLoader, Message entity, co.weldania.core.dao.Thread thread) {
            loader = messageLoader;
            message = entity;
            this.thread = thread;
        }

        @Override
        public final void subscribe(ObservableEmitter<List<ChatMessage>> e) {
            try {
                // Same page load and sort as the three-argument overload, but message states and
                // the database are left untouched.
                List<Message> rawMessageSNS = co.weldania.core.ApiServices.getThreads().loadMoreMessagesForThread(message, 30, thread).blockingGet();
                List<ChatMessage> messageSNS = new ArrayList<ChatMessage>();
                for (Message sns : rawMessageSNS) {
                    final ChatMessage chatMessage = MessageConverter.create(sns);
                    messageSNS.add(chatMessage);
                }

                Collections.sort(messageSNS, new Comparator() {
                    @Override
                    public final int compare(Object o1, Object o2) {
                        long diff = ((ChatMessage) o2).fetchMessage().getDate().getMillis() - ((ChatMessage) o1).fetchMessage().getDate().getMillis();
                        if (diff > 0) {
                            return -1;
                        } else if (diff < 0) {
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
                e.onNext(new ArrayList<ChatMessage>());
                e.onComplete();
                return;
            }
        }
    }
}

/*
 * Listens on the main thread to the event bus for messages added to private or public threads,
 * converts each one through MessageConverter into a ChatMessage, and hands it to every registered
 * ChatListener in list order. After dispatch, received text may be sent for translation when
 * TranslationManager allows it, and payment info messages go to PaymentHelper. The subscription
 * starts in the constructor, and the Disposable returned by subscribe is not kept, so it cannot be
 * cancelled through this class.
 */
package com.galtavik.happy.module.chat.converter;

import android.text.TextUtils;

import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.threads.ThreadType;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.PayInfoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class MessageDispatcher {
	/**
	 * The list is read during dispatch on the main thread. A listener that adds or removes
	 * listeners from inside onThreadChanged makes the for-each loop throw
	 * ConcurrentModificationException, which the catch in accept swallows, so later listeners miss
	 * that message.
	 */
	public List<ChatListener> listeners = new ArrayList<>();

	public MessageDispatcher() {
		co.weldania.core.ApiServices.getEventBus().sourceOnMain().filter(Event.ofType(EventType.MessageAdded)).filter(Event.threadTypeIs(ThreadType.Private | ThreadType.Public)).subscribe(new Consumer<Event>() {
			@Override
			public final void accept(Event event) throws Exception {
				// Events without a thread or a message carry nothing to convert or route, so they
				// are skipped.
				if (event == null || event.thread == null || event.message == null) {
					return;
				}

				// A message that fails to convert or to reach a listener is dropped alone: an exception leaving accept
				// would end the subscription, and no later message would reach the listeners.
				try {
					boolean isSyn = MessageConverter.isSyncFromServer(event.message);
					// Own messages pass only when synced from the server, others' only when not; video call records always pass
					if ((event.message.getSender().isMe() || isSyn) && (!event.message.getSender().isMe() || !isSyn) && (event.message.getType() != 10 && event.message.getType() != 11 && event.message.getType() != 12)) {
						return;
					}
					final ChatMessage chatMessage = MessageConverter.create(event.message);
					// Dispatch happens before translation or payment handling, so listeners first
					// receive the message in its converted state.
					dispatchMessage(event.thread, chatMessage);

					// Only received text is translated; sent text keeps the translate state it got
					// during conversion.
					if (chatMessage instanceof TranslateMessage && (chatMessage.type == MessageType.ReceivedText)) {
						TranslationManager translationManager = TranslationManager.getInstance();
						TranslateMessage textMessage = (TranslateMessage) chatMessage;
						// Translation needs non-empty original text, the feature switched on, and
						// a sender other than the current user. A message with no stored message
						// or no sender also qualifies.
						if (textMessage != null && !TextUtils.isEmpty(textMessage.originalText) && translationManager.translateEnabled
								&& (textMessage.fetchMessage() == null || textMessage.fetchMessage().getSender() == null
								|| !TextUtils.equals(translationManager.currentUserId, textMessage.fetchMessage().getSender().getEntityID())
								&& !TextUtils.equals(translationManager.currentUserId, textMessage.fetchMessage().getSender().getEntityID()))) {
							TranslationManager.applyTranslateState(textMessage, TranslateState.Translating);
							// While another translation is running, no request is made now.
							// Instead a TranslateSuccessRunnable is posted to the main thread 2000
							// ms later.
							if (translationManager.translationRunning) {
								LiveHelper.postDelayedOnMain(new TranslateSuccessRunnable(translationManager, textMessage), 2000L);
							} else {
								// The source text is the only request parameter, and the response
								// and failure consumers both get the same TranslateMessage to
								// update.
								RxHelper.subscribeRequest(ApiProvider.requestTranslate(RequestParams.create()
										.put("sourceText", textMessage.originalText)), new TranslateResponseConsumer(translationManager, textMessage),
										new TranslateFailureConsumer(translationManager, textMessage));
							}
						}
					}

					if (chatMessage instanceof PayInfoMessage) {
						PaymentHelper.getInstance().handleFortumoMessage(chatMessage);
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable e) throws Exception {

			}
		});
	}

	public final void addListener(ChatListener listener) {
		listeners.add(listener);
	}

	public final void removeListener(ChatListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Delivers to one listener at a time, in list order, on the calling thread.
	 */
	private void dispatchMessage(co.weldania.core.dao.Thread thread, ChatMessage message) {
		for (ChatListener listener : listeners) {
			dispatchMessage(listener, thread, message);
		}
	}

	private static void dispatchMessage(ChatListener listener, co.weldania.core.dao.Thread thread, ChatMessage message) {
		listener.onThreadChanged(thread, message);
	}
}

package com.galtavik.happy.module.chat.converter;

import android.text.TextUtils;

import co.weldania.core.events.EventType;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each newly added message to every registered listener, and starts auto translation of
 * received text.
 */
public final class MessageDispatcher {
	public List<ChatListener> listeners = new ArrayList<>();

	public MessageDispatcher() {
		// The subscription is made once per instance, on the main thread source, and only for
		// MessageAdded events.
		co.weldania.core.b_2.f().sourceOnMain().a(co.weldania.core.events.a_2.a(EventType.MessageAdded)).a(co.weldania.core.events.a_2.a(co.weldania.core.c.b.f | co.weldania.core.c.b.d)).a(new io.reactivex.b.f<co.weldania.core.events.a_2>() {
			@Override
			public final void accept(co.weldania.core.events.a_2 o) throws Exception {
				// Events lacking a thread or a message are dropped before anything reads them.
				if (o == null || o.c == null || o.b == null) {
					return;
				}
				co.weldania.core.events.a_2 event = o;

				boolean isSyn = MessageConverter.isSyncFromServer(o.b);
				// Own messages pass only when synced from the server, others' only when not; video call records always pass
				if ((event.b.getSender().isMe() || isSyn) && (!event.b.getSender().isMe() || !isSyn) && (event.b.getType().intValue() != 10 && event.b.getType().intValue() != 11 && event.b.getType().intValue() != 12)) {
					return;
				}
				final ChatMessage m = MessageConverter.create(event.b);
				dispatchMessage(event.c, m);

				// Only received text is auto translated. A message with no known sender is still
				// translated, and one from ignoredEntityId is not.
				if (m instanceof TranslateMessage && (m.type == MessageType.ReceivedText)) {
					TranslationManager translationManager = TranslationManager.getInstance();
					TranslateMessage textMessage = (TranslateMessage) m;
					if (textMessage != null && !TextUtils.isEmpty(textMessage.text) && translationManager.autoTranslate
							&& (textMessage.fetchMessage() == null || textMessage.fetchMessage().getSender() == null
							|| !TextUtils.equals(translationManager.ignoredEntityId, textMessage.fetchMessage().getSender().getEntityID())
							&& !TextUtils.equals(translationManager.ignoredEntityId, textMessage.fetchMessage().getSender().getEntityID()))) {
						// The state is set to Translating before the request, so listeners already
						// notified see the change on the same object.
						TranslationManager.setTranslateState(textMessage, TranslateState.Translating);
						if (translationManager.delayRequest) {
							// With delayRequest set, the request starts 2000 ms later.
							LiveHelper.runDelayed(new TranslationManager$1(translationManager, textMessage), 2000L);
						} else {
							RxHelper.subscribeRequest(ApiProvider.requestTranslate(RequestParams.create()
									.put("sourceText", textMessage.text)), new TranslationManager$2(translationManager, textMessage),
									new TranslationManager$3(translationManager, textMessage));
						}
					}
				}

				// Payment info messages are passed on after listeners have been notified.
				if (m instanceof PayInfoMessage) {
					PaymentHelper.getInstance().handleFortumoMessage(m);
				}
			}
		}, new io.reactivex.b.f() {
			@Override
			public void accept(Object e) throws Exception {

			}
		});
	}

	/**
	 * Listeners are called in the order added; adding one twice makes it receive each message
	 * twice.
	 */
	public final void addListener(ChatListener listener) {
		listeners.add(listener);
	}

	public final void removeListener(ChatListener listener) {
		listeners.remove(listener);
	}

	private void dispatchMessage(co.weldania.core.dao.Thread thread, ChatMessage message) {
		for (ChatListener listener : listeners) {
			dispatchMessage(listener, thread, message);
		}
	}

	private static void dispatchMessage(ChatListener listener, co.weldania.core.dao.Thread thread, ChatMessage message) {
		listener.onThreadChanged(thread, message);
	}
}

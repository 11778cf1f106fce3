/*
 * Tracks who is typing in each thread from incoming XMPP chat-state messages and posts a
 * TypingStateChanged event with display text. handleMessage finds the thread by the sender's bare
 * JID and updates a per-thread map of user IDs to names through setTyping. It then builds the
 * event text with notificationForThread.
 */
package co.weldania.xmpp;

import co.weldania.core.ApiServices;
import co.weldania.core.DatabaseManager;
import co.weldania.core.threads.ThreadType;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;

public class XMPPTypingIndicatorManager {
	
	// Map<ThreadID, Map<UserID, UserName>>
	private HashMap<String, HashMap<String, String>> typing = new HashMap<>();

	public void handleMessage (Message message, User user) {

		// The message is expected to carry a chat-state extension; its state is read directly.
		ChatStateExtension extension = (ChatStateExtension) message.getExtension("http://jabber.org/protocol/chatstates");
		ChatState state = extension.getChatState();

		Thread thread = DatabaseManager.shared().threadWithEntityID(message.getFrom().asBareJid().toString());

		// The current user's own states are not recorded, but an event is still posted for a known
		// thread.
		if(user!=null && !user.equals(ApiServices.currentUser()) && thread != null) {

			// Only composing marks the user as typing; any other state removes them.
			setTyping(thread, user, state.equals(ChatState.composing));

		}

		// The event text is null when nobody in the thread is typing.
		if (thread != null) {

			// Get the PublishSubject from the client
			PublishSubject<Event> subject = ApiServices.eventBus().source();

			// Pass the event into it
			String notification = notificationForThread(thread);
			Event event = new Event(EventType.TypingStateChanged);
			event.text = notification;
			event.thread = thread;
			subject.onNext(event);

		}


	}

	private void setTyping(Thread thread, User user, boolean typing) {
		// The inner map is created on first use and stays in the outer map even after it empties.
		HashMap<String, String> threadTyping = this.typing.get(thread.getEntityID());
		if(threadTyping == null) {
			threadTyping = new HashMap<String, String>();
			this.typing.put(thread.getEntityID(), threadTyping);
		}
		if(typing) {
			threadTyping.put(user.getEntityID(), user.getName());
		}
		else {
			threadTyping.remove(user.getEntityID());
		}
	}

	private String notificationForThread(Thread thread) {

		// Returns null if nobody is typing, "" for public group threads, and otherwise the names
		// joined with ", ".
		Map typing = this.typing.get(thread.getEntityID());
		if(typing == null || typing.keySet().size() == 0) {
			return null;
		}

		// Return an empty string for public group threads
		if (thread.typeIs(ThreadType.publicGroup))
		{
			return "";
		}

		String text = "";

		// Example: names X and Y build "X, Y, ", which is trimmed to "X, Y"; the order follows
		// HashMap iteration.
		for(Object key: typing.keySet()) {
			text = text + typing.get(key) + ", ";
		}

		if(text.length() >= 2) {
			return text.substring(0, text.length() - 2);
		}
		else {
			return text;
		}
	}

}

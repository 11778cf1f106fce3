package co.weldania.core.events;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;

/**
 * An event about a thread: a message added to it, or the thread added or changed.
 */
public class ThreadEvent extends Event {

    /**
     * The fourth Event argument is always null for thread events.
     */
    public ThreadEvent(EventType type, Thread thread, Message message) {
        super(type, thread, message, null);
    }

    public static ThreadEvent messageAdded(Thread thread, Message message) {
        return new ThreadEvent(EventType.MessageAdded, thread, message);
    }

    /**
     * A newly added thread is always reported as PrivateThreadAdded, with no message.
     */
    public static ThreadEvent threadAdded(Thread thread) {
        return new ThreadEvent(EventType.PrivateThreadAdded, thread, null);
    }

    public static ThreadEvent threadUpdated(Thread thread) {
        return new ThreadEvent(EventType.ThreadDetailsUpdated, thread, null);
    }
}

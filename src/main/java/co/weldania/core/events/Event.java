/*
 * Carries one notification through the app: a fixed EventType plus whichever payload fields apply,
 * such as a thread, message, user or query result. Static factories fill in the fields each type
 * uses and leave the rest null, and public fields can be set afterwards. The RxJava Predicate
 * helpers let subscribers filter a stream of these events by type or by the thread's type.
 */
package co.weldania.core.events;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.types.EventMetadata;
import co.weldania.core.types.GiftMessage;
import co.weldania.core.types.RankingResult;
import co.weldania.core.types.WebIQResult;

import io.reactivex.functions.Predicate;

public class Event {

    /**
     * The only field fixed at construction; every other field is public and mutable, so receivers
     * should not assume payloads are unchanged after publishing.
     */
    public final EventType type;
    public Thread thread;
    public Message message;
    public User user;
    public GiftMessage extras;
    public String text;
    public RankingResult rankingResult;
    public co.weldania.core.types.AnchorEntry anchorEntry;
    public co.weldania.core.types.TrumpetGift trumpetGift;
    public EventMetadata metadata;
    public WebIQResult webIQResult;
    public boolean firstLogin;


    public Event(EventType type) {
        this.type = type;
    }

    /**
     * Private so FirstLogin events are built through firstLogin(), leaving every payload field
     * null.
     */
    private Event(final EventType type, boolean firstLogin) {
        this.type = type;
        this.firstLogin = firstLogin;
    }

    private Event(final EventType type, final Thread thread) {
        this(type, thread, null, null);
    }

    private Event(final EventType type, final Thread thread, final Message message) {
        this(type, thread, message, null);
    }

    /**
     * The constructor the other payload constructors delegate to; any argument may be null.
     */
    public Event(final EventType type, final Thread thread, final Message message, final User user) {
        this.type = type;
        this.thread = thread;
        this.message = message;
        this.user = user;
    }

    /**
     * Delegates with thread and message null, then adds the query result, so such events carry
     * only a user and a webIQResult.
     */
    public Event(final EventType type, WebIQResult webIQResult, final User user) {
        this(type, null, null, user);
        this.webIQResult = webIQResult;
    }

    public static Event privateThreadAdded(final Thread thread) {
        return new Event(EventType.PrivateThreadAdded, thread);
    }

    public static Event threadDetailsUpdated(final Thread thread) {
        return new Event(EventType.ThreadDetailsUpdated, thread);
    }

    public static Event messageAdded(final Thread thread, final Message message) {
        return new Event(EventType.MessageAdded, thread, message);
    }

    public static Event userMetaUpdated(final User user) {
        // Uses the public four-argument constructor directly, so thread and message stay null and
        // threadTypeIs never matches these events.
        return new Event(EventType.UserMetaUpdated, null, null, user);
    }

    /**
     * enableGuide is stored in the firstLogin field, not in a separate flag.
     */
    public static Event firstLogin(boolean enableGuide) {
        return new Event(EventType.FirstLogin, enableGuide);
    }

    /**
     * Predicate helper function
     */
    public static Predicate<Event> ofType(final EventType type) {
        return new Predicate<Event>() {
            @Override
            public boolean test(final Event networkEvent) throws Exception {
                // Compares with ==, and reading type from a null event throws a
                // NullPointerException.
                return networkEvent.type == type;
            }
        };
    }

    /**
     * Predicate helper function
     */
    public static Predicate<Event> ofTypes(final EventType... types) {

        return new Predicate<Event>() {
            @Override
            public boolean test(final Event networkEvent) throws Exception {
                // Returns at the first match; with no types passed the loop is skipped and every
                // event is rejected.
                for (EventType type : types) {
                    if (networkEvent.type == type) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Predicate helper function
     */
    public static Predicate<Event> threadTypeIs (final int threadType) {
        return new Predicate<Event>() {
            @Override
            public boolean test(final Event networkEvent) throws Exception {
                // Events without a thread never match; otherwise the check is left to the thread's
                // own typeIs.
                if (networkEvent.thread!= null) {
                    return networkEvent.thread.typeIs(threadType);
                }
                return false;
            }
        };
    }
}

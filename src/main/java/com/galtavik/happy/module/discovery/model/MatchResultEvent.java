package com.galtavik.happy.module.discovery.model;

import co.weldania.core.dao.User;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.types.WebIQResult;

/**
 * The outcome of a random match as the match screens handle it: the event's type, the server's
 * match answer and the peer, if one was found.
 */
public class MatchResultEvent {
    public final EventType eventType;
    public final WebIQResult iqResult;
    public final User user;

    public MatchResultEvent(EventType eventType, WebIQResult iqResult, User user) {
        this.eventType = eventType;
        this.iqResult = iqResult;
        this.user = user;
    }

    public static MatchResultEvent from(Event event) {
        return new MatchResultEvent(event.type, event.webIQResult, event.user);
    }
}

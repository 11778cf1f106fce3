package com.galtavik.happy.module.discovery.model;

import co.weldania.core.events.Event;

/**
 * A match result read from a match event of the event bus.
 */
public final class MatchResult extends MatchResultEvent {

    /**
     * Takes the same three fields as MatchResultEvent.from.
     */
    private MatchResult(Event event) {
        super(event.type, event.webIQResult, event.user);
    }

    public static MatchResult parse(Event event) {
        return new MatchResult(event);
    }
}

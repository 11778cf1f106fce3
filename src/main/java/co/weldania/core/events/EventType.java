/*
 * Kinds an Event is tagged with. ThreadEvent's factory methods use MessageAdded,
 * PrivateThreadAdded and ThreadDetailsUpdated.
 */
package co.weldania.core.events;

/**
 * Kinds of events carried on the chat event bus.
 */
public enum EventType {
    ThreadDetailsUpdated,
    PrivateThreadAdded,
    MessageAdded,
    UserMetaUpdated,
    TypingStateChanged,
    FirstLogin,
    Connected,
    Authenticated,
    Disconnected,
    connectionClosed,
    Reconnecting,
    ConnectConflict,
    ReconnectNotAuthorized,
    MatchResult,
    AnchorStatusNotify,
    RankingNotify,
    ReCharge,
    Trumpet,
    PopManagerMessageDialog
}

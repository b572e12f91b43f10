/*
 * Immutable event holding the session id and whether the toggle added the bookmark (true) or not
 * (false).
 */
package app.player.events;

/**
 * Posted on the EventBus when a session's bookmark is toggled from a player.
 */
public final class BookmarkChangedEvent {
    public final String sessionId;
    public final boolean added;

    public BookmarkChangedEvent(String sessionId, boolean added) {
        this.sessionId = sessionId;
        this.added = added;
    }
}

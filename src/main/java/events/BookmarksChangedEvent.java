package events;

/**
 * Posted after the stored bookmarks change; lists showing bookmarks refresh on it.
 */
public class BookmarksChangedEvent {
}

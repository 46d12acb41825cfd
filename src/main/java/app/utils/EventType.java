/*
 * Names the kinds of events handled elsewhere: a creation or a like.
 */
package app.utils;

public enum EventType {
    created, like
}

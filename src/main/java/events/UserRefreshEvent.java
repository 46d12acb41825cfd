/*
 * Carries no data; listeners react to the event type alone.
 */
package events;

public class UserRefreshEvent {

    public UserRefreshEvent() {
    }
}

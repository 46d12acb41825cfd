/*
 * Carries a post number and two flags to whoever opens a post. When a shorter constructor is used,
 * the flags default to true and false. The getters return the flags as isPostKey and isShowTitle.
 */
package events;

public class OpenPostEvent {
    private int value;
    private boolean enabled = true;
    private boolean expanded = false;

    public OpenPostEvent(int value) {
        this.value = value;
    }

    public int getPostId() {
        return value;
    }

    public boolean isPostKey() {
        return enabled;
    }

    public boolean isShowTitle() {
        return expanded;
    }

    public OpenPostEvent(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public OpenPostEvent(int value, boolean enabled, boolean expanded) {
        this.value = value;
        this.enabled = enabled;
        this.expanded = expanded;
    }
}

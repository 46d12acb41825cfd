package events;

/**
 * Asks the screen to share a post's title and link.
 */
public class SharePostEvent {

    private String subject;
    private String text;

    /**
     * Both values are kept as given; null is not rejected.
     */
    public SharePostEvent(String subject, String text) {
        this.subject = subject;
        this.text = text;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }
}

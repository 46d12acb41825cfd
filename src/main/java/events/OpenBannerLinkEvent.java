/*
 * Event holding a string that getUrl returns as is, with no checking.
 */
package events;

public class OpenBannerLinkEvent {

    private String text;

    public OpenBannerLinkEvent(String text) {
        this.text = text;
    }

    public String getUrl() {
        return text;
    }
}

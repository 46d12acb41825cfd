package events;

/**
 * Event wrapping a single text value, stored exactly as given.
 */
public class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

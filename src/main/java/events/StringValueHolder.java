package events;

/**
 * Event wrapping a single string value, stored as given.
 */
public class StringValueHolder {

    private String value;

    public StringValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

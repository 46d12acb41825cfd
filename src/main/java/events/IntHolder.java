package events;

/**
 * Event wrapping a single int value, fixed at construction.
 */
public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

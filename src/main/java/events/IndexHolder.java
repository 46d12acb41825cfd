package events;

/**
 * Event wrapping a single index, fixed at construction time.
 */
public class IndexHolder {

    private int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

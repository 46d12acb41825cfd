/*
 * Event holding one int index, which getIndex returns unchanged.
 */
package errors;

public class ServerErrorEvent {

    private int index;

    public ServerErrorEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

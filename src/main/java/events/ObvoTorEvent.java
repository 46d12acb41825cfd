/*
 * Event holding one int, which getObvoTorId reads back.
 */
package events;

public class ObvoTorEvent {
    private int value;

    public ObvoTorEvent(int value) {
        this.value = value;
    }

    public int getObvoTorId() {
        return value;
    }
}

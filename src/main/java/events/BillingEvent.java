/*
 * Event holding one string, which getMessage returns unchanged.
 */
package events;

public class BillingEvent {

    private String value;

    public BillingEvent(String value) {
        this.value = value;
    }

    public String getMessage() {
        return value;
    }
}

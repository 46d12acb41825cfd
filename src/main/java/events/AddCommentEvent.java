/*
 * Carries a comment bundle model in an event for whoever handles adding a comment; the model is
 * set at construction.
 */
package events;

import rs.belnerel.core.utils.bundle.models.SendCommentBundleModel;

public class AddCommentEvent {
    private SendCommentBundleModel model;

    public AddCommentEvent(SendCommentBundleModel model) {
        this.model = model;
    }

    public SendCommentBundleModel getModel() {
        return model;
    }
}

/*
 * Event carrying one TagModel, stored as given and returned by getTag.
 */
package events;

import rs.belnerel.core.api.models.response.tag.TagModel;

public class SearchTagEvent {

    private TagModel tag;

    public SearchTagEvent(TagModel tag) {
        this.tag = tag;
    }

    public TagModel getTag() {
        return tag;
    }
}

/*
 * Wraps the post whose bookmark changed, so that listeners can read it through getPost.
 */
package events;

import rs.belnerel.core.api.models.response.post.BasePostModel;

public class BookmarkChangedEvent {
    private BasePostModel post;

    public BookmarkChangedEvent(BasePostModel post) {
        this.post = post;
    }

    public BasePostModel getPost() {
        return post;
    }
}

/*
 * Loads the comments of item 50 by likes and by creation date, checking the order and the first
 * entries against the server's seed data. It then posts a comment, which must come first by
 * creation date, and posts an empty one, which must be refused. Listeners are Calls recorders, and
 * comments() takes the next showComments result and returns its list.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.comment.api.CommentPoster;
import app.comment.view.CommentActions;
import app.comments.CommentListRequest;
import app.comments.CommentsPresenter;
import app.di.fragment.FragmentModule;
import app.utils.EventType;
import commentsmodule.CommentsModule;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rs.belnerel.addComment.api.models.post.AddCommentPostModel;
import rs.belnerel.core.api.models.base.StatusDataModel;
import rs.belnerel.core.api.models.response.comment.CommentDataModel;
import rs.belnerel.core.api.models.response.comment.CommentModel;

/** The comment list (CommentListRequest) in both orders and a new comment (CommentPoster). */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends NetBase {

    @Test
    public void commentsComeInBothOrdersAndAPostedOneIsListedFirst() {
        CommentListRequest list = new CommentsModule(null).provideRequest(gson().get(), client().get(), builder().get(), bus().get(), net().get());
        Calls presenter = new Calls();
        list.setListener(presenter.as(CommentsPresenter.class));

        list.loadComments(50, 1, EventType.like);
        List<CommentModel> byLikes = comments(presenter);
        assertEquals(12, byLikes.get(0).getLikeCount());
        // Each neighbouring pair is compared, so the whole list must be in non-increasing like
        // order, not just its first entry.
        for (int i = 1; i < byLikes.size(); i++) assertTrue(byLikes.get(i - 1).getLikeCount() >= byLikes.get(i).getLikeCount());

        list.loadComments(50, 1, EventType.created);
        // Comment 14 is the newest in the seed data, so it heads the list sorted by creation date.
        assertEquals(14, comments(presenter).get(0).getId());

        CommentPoster poster = new FragmentModule(null).providePoster(gson().get(), client().get(), builder().get(), bus().get(), net().get());
        Calls view = new Calls();
        poster.setView(view.as(CommentActions.class));
        poster.addComment(new AddCommentPostModel(0, 50, "Jelena", null, "jelena@example.com", "Odličan tekst, hvala."));
        // The poster reports success as a StatusDataModel whose status flag is true.
        assertTrue(((StatusDataModel) view.next("showStatus")).isStatus());

        list.loadComments(50, 1, EventType.created);
        // The comment just posted is now the newest, so it comes first in the list sorted by
        // creation date.
        assertEquals("Odličan tekst, hvala.", comments(presenter).get(0).getContent());

        poster.addComment(new AddCommentPostModel(0, 50, "Jelena", null, "jelena@example.com", ""));
        // An empty comment text is refused, and the server's message arrives through showError.
        assertEquals("Komentar je obavezan.", view.next("showError"));
    }

    /**
     * Waits for the next showComments call and fails if another result call comes first. It then
     * unwraps the list from the CommentDataModel argument.
     */
    private static List<CommentModel> comments(Calls presenter) {
        return ((CommentDataModel) presenter.next("showComments")).getData();
    }
}

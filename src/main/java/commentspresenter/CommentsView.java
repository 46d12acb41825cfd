package commentspresenter;

import java.util.List;

/**
 * The comment list screen.
 */
public interface CommentsView {

    /**
     * hasMore comes from the response's next-page flag, isNextUrl.
     */
    void showComments(List comment, boolean hasMore);

    void onError(String error);
}

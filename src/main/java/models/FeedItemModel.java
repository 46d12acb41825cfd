package models;

import java.util.List;

/**
 * One pager row of a feed: the posts shown as swipeable pages.
 */
public class FeedItemModel {
    private List items;

    public FeedItemModel(List items) {
        // The caller's list itself is kept, so later changes to it show here.
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}

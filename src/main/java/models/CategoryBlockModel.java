package models;

import java.util.List;

/**
 * One titled block of the home feed: a category's title and its posts.
 */
public class CategoryBlockModel {
    private String title;
    private List items;

    public CategoryBlockModel(String title, List items) {
        this.title = title;
        // The caller's list is kept as passed, not copied, and may be null.
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List getItems() {
        return items;
    }
}

package rs.belnerel.core.ui.adapters.models.post;

/**
 * A titled divider row in a post list.
 */
public class DividerPostAdapterModel {
    private String title;

    public DividerPostAdapterModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Fixed integer codes, 1 to 5, for the kinds of items a post list can show, read through getType.
 */
package rs.belnerel.core.ui.adapters.models.post;

public enum PostItemType {
    BANNER_ITEM(1),
    DIVIDER_ITEM(2),
    BIG_POST(3),
    SMALL_POST(4),
    CAROUSEL(5);

    private int type;

    PostItemType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}

package tabs;

import java.util.List;

/**
 * Told the tabs in their new order once a dragged tab is dropped.
 */
public interface TabsView {

    /**
     * Called on every drop, even when the order is unchanged.
     */
    void onTabsReordered(List tabs);
}

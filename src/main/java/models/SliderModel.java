package models;

import java.util.List;

/**
 * One slider row of the home feed: the currency rates.
 */
public class SliderModel {
    private List items;

    public SliderModel(List items) {
        // The caller's list itself is kept, so later changes to it show here.
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}

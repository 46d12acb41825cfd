/*
 * Holds one tab page: the Fragment to show, an optional title and an order value. All three are
 * set only through the constructors and read back through getters, with no setters.
 */
package rs.belnerel.core.ui.adapters.models;

import androidx.fragment.app.Fragment;

public class TabPageModel {
    private String mTitle;
    /**
     * Stays 0 unless the three-argument constructor is used; the one-argument constructor also
     * leaves mTitle null.
     */
    private int mOrder = 0;
    private Fragment mFragment;

    public TabPageModel(Fragment fragment) {
        this.mFragment = fragment;
    }

    public TabPageModel(String title, Fragment fragment) {
        mTitle = title;
        mFragment = fragment;
    }

    public TabPageModel(String title, Fragment fragment, int order) {
        mTitle = title;
        mFragment = fragment;
        mOrder = order;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public int getOrder() {
        return mOrder;
    }

    public String getTitle() {
        return mTitle;
    }

}

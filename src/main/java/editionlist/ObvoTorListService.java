/*
 * Screen side of the list presenter: receives each loaded page with its hasMore flag, or a
 * message.
 */
package editionlist;

import rs.belnerel.obvoTor.api.models.response.obvoTorList.ObvoTorListModel;

/**
 * The printed-edition list screen.
 */
public interface ObvoTorListService {

    void onPageLoaded(ObvoTorListModel obvoTorListModel, boolean hasMore);

    void showMessage(String message);
}

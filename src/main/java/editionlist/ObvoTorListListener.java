package editionlist;

import rs.belnerel.obvoTor.api.models.response.obvoTorList.ObvoTorListModel;

/**
 * Printed-edition list presenter: the screen asks for pages, ObvoTorListFetcher reports back.
 */
public interface ObvoTorListListener {

    void requestPage(int page);

    void detach();

    /**
     * hasMore is passed on to the screen unchanged.
     */
    void onSuccess(ObvoTorListModel obvoTorListModel, boolean hasMore);

    void onError(String message);
}

/*
 * Presenter for the printed-edition list that passes page requests to ObvoTorListFetcher and hands
 * each result to the view, with its hasMore flag unchanged.
 */
package editionlist;

import app.obvotor.api.ObvoTorListFetcher;

import rs.belnerel.obvoTor.api.models.response.obvoTorList.ObvoTorListModel;

public class ObvoTorListListenerImpl implements ObvoTorListListener {
    private ObvoTorListService view;
    private ObvoTorListFetcher fetcher;

    public ObvoTorListListenerImpl(ObvoTorListService view, ObvoTorListFetcher fetcher) {
        this.view = view;
        this.fetcher = fetcher;
        // Set in the constructor so the fetcher's callbacks reach this presenter from the first
        // requestPage call on.
        fetcher.setListener(this);
    }

    @Override
    public void requestPage(int page) {
        fetcher.fetchPage(page);
    }

    @Override
    public void detach() {
        fetcher.cancelPendingCalls();
    }

    @Override
    public void onSuccess(ObvoTorListModel obvoTorListModel, boolean hasMore) {
        view.onPageLoaded(obvoTorListModel, hasMore);
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }
}

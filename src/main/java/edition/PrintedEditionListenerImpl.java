/*
 * Presenter for the printed-edition detail screen that relays requests to ObvoTorFetcher and
 * passes results back to the view, adding no logic of its own.
 */
package edition;

import app.obvotor.api.ObvoTorFetcher;

import rs.belnerel.obvoTor.api.models.response.obvoTor.ObvoTorModel;

public class PrintedEditionListenerImpl implements PrintedEditionListener {
    private PrintedEditionService view;
    private ObvoTorFetcher fetcher;

    public PrintedEditionListenerImpl(PrintedEditionService view, ObvoTorFetcher fetcher) {
        this.view = view;
        this.fetcher = fetcher;
        // Registering in the constructor lets callbacks target this object from its first
        // requestEdition call on.
        fetcher.setListener(this);
    }

    @Override
    public void requestEdition(int id) {
        fetcher.fetchEdition(id);
    }

    @Override
    public void detach() {
        fetcher.cancelPendingCalls();
    }

    @Override
    public void onSuccess(ObvoTorModel obvoTorModel) {
        view.onEditionLoaded(obvoTorModel);
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }
}

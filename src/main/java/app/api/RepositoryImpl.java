/*
 * Forwards search requests from the screen to SearchApi and hands its results or messages back to
 * the SearchView.
 */
package app.api;

import app.search.SearchApi;
import app.search.SearchView;

import rs.belnerel.search.api.models.response.SearchPostDataModel;

public class RepositoryImpl implements Repository {
    private SearchView view;
    private SearchApi client;

    public RepositoryImpl(SearchView view, SearchApi client) {
        this.view = view;
        this.client = client;
        // Registering here lets SearchApi deliver results to onSuccess and onError as soon as this
        // object exists.
        client.setCallback(this);
    }

    @Override
    public void search(String searchTerm, int pageNumber, String newsGroup, boolean isTag) {
        client.search(searchTerm, pageNumber, newsGroup, isTag);
    }

    @Override
    public void detachView() {
        // Cancels in-flight searches; the view reference itself is kept.
        client.cancelPendingCalls();
    }

    @Override
    public void onSuccess(SearchPostDataModel searchPostDataModel) {
        view.showResults(searchPostDataModel);
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }
}

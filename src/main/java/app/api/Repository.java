package app.api;

import rs.belnerel.search.api.models.response.SearchPostDataModel;

/**
 * Search presenter: the screen asks for a page of results, SearchApi reports back through
 * onSuccess and onError.
 */
public interface Repository {

    /**
     * Asks for one page of results; the answer comes later through onSuccess or onError.
     */
    void search(String searchTerm, int pageNumber, String newsGroup, boolean isTag);

    void detachView();

    /**
     * Gets the parsed page of a successful search.
     */
    void onSuccess(SearchPostDataModel searchPostDataModel);

    void onError(String message);
}

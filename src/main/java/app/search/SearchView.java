package app.search;

import rs.belnerel.search.api.models.response.SearchPostDataModel;

/**
 * The search screen: results of a search page, or a message.
 */
public interface SearchView {

    /**
     * Gets one page of parsed search results.
     */
    void showResults(SearchPostDataModel searchPostDataModel);

    void showMessage(String message);
}

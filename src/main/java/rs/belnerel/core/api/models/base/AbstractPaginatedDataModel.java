/*
 * Adds the next-page URL to the standard envelope; isNextUrl is false when that field is absent,
 * null or empty.
 */
package rs.belnerel.core.api.models.base;

import com.google.gson.annotations.SerializedName;

public class AbstractPaginatedDataModel<T> extends AbstractDataModel<T> {
    @SerializedName("next")
    private String nextPageUrl;

    public boolean isNextUrl() {
        return nextPageUrl != null && !nextPageUrl.equals("");
    }
}

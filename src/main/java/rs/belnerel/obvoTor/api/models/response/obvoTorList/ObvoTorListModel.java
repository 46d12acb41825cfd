/*
 * One page of the edition list as Gson parses it: two lists of editions under separate keys, each
 * left null when its key is missing from the JSON.
 */
package rs.belnerel.obvoTor.api.models.response.obvoTorList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import rs.belnerel.obvoTor.api.models.response.PrintEditionModel;

/**
 * One page of printed editions: the latest edition and the past ones.
 */
public class ObvoTorListModel {
    @SerializedName("latest_edition")
    private List<PrintEditionModel> latestEdition;
    @SerializedName("past_editions")
    private List<PrintEditionModel> pastEditions;

    public List<PrintEditionModel> getLatestEdition() {
        return latestEdition;
    }

    public List<PrintEditionModel> getPastEditions() {
        return pastEditions;
    }
}

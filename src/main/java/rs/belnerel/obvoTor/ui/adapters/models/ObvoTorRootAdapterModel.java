/*
 * Row model for the edition list that pairs a title with a list of editions, to which later pages
 * can be appended.
 */
package rs.belnerel.obvoTor.ui.adapters.models;

import java.util.List;

import rs.belnerel.obvoTor.api.models.response.PrintEditionModel;

/**
 * A titled group of printed editions, one row of the edition list.
 */
public class ObvoTorRootAdapterModel {
    private String title;
    private List<PrintEditionModel> printEditionModelList;

    public ObvoTorRootAdapterModel(String title, List<PrintEditionModel> printEditionModelList) {
        this.title = title;
        this.printEditionModelList = printEditionModelList;
    }

    public String getTitle() {
        return title;
    }

    public List<PrintEditionModel> getPrintEditionModelList() {
        return printEditionModelList;
    }

    /**
     * Appends to the list passed to the constructor, which is stored as is, so that list must be
     * non-null and modifiable.
     */
    public void addPrintEditionModelList(List<PrintEditionModel> printEditionModelList) {
        this.printEditionModelList.addAll(printEditionModelList);
    }
}

package rs.belnerel.obvoTor.api.models.response.obvoTorList;

import rs.belnerel.core.api.models.base.AbstractPaginatedDataModel;

/**
 * Paginated response whose payload is one page of printed editions.
 */
public class ObvoTorListDataModel extends AbstractPaginatedDataModel<ObvoTorListModel> {
}

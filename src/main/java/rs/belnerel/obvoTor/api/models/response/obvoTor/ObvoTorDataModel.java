package rs.belnerel.obvoTor.api.models.response.obvoTor;

import rs.belnerel.core.api.models.base.AbstractDataModel;

/**
 * Response wrapper whose payload is an ObvoTorModel.
 */
public class ObvoTorDataModel extends AbstractDataModel<ObvoTorModel> {
}

package rs.belnerel.welcome.api.models.response;

import rs.belnerel.core.api.models.base.AbstractDataModel;

/**
 * Response wrapper whose payload is the TranslateModel.
 */
public class TranslateDataModel extends AbstractDataModel<TranslateModel> {
}

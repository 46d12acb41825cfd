package rs.belnerel.obvoTor.api.models.response.pdf;

import rs.belnerel.core.api.models.base.AbstractDataModel;

/**
 * Response wrapper whose payload is a PdfModel.
 */
public class PdfDataModel extends AbstractDataModel<PdfModel> {
}

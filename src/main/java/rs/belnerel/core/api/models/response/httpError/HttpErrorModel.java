/*
 * Raw-typed envelope with no payload type, exposing only the inherited error flag, message and
 * untyped data.
 */
package rs.belnerel.core.api.models.response.httpError;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class HttpErrorModel extends AbstractDataModel {


    public HttpErrorModel() {
        super();
    }
}

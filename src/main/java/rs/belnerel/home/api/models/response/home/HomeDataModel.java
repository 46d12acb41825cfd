/*
 * Specializes the shared data wrapper so its payload is the home screen model.
 */
package rs.belnerel.home.api.models.response.home;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class HomeDataModel extends AbstractDataModel<HomeModel> {
}

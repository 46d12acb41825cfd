/*
 * Binds AbstractDataModel's payload type to a list of ContentAboutModel entries.
 */
package rs.belnerel.settings.api.models.response.contentAbout;

import java.util.List;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class ContentAboutDataModel extends AbstractDataModel<List<ContentAboutModel>> {
}

/*
 * Specializes the shared data wrapper so its payload is a list of categories.
 */
package rs.belnerel.home.api.models.response.categories;

import java.util.ArrayList;

import rs.belnerel.core.api.models.base.AbstractDataModel;

public class CategoryDataModel extends AbstractDataModel<ArrayList<CategoryModel>> {
}

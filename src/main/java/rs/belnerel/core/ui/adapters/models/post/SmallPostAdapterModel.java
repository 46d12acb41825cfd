/*
 * Post list item that reports the SMALL_POST code, 4, as its view type; all post data comes from
 * the copied model.
 */
package rs.belnerel.core.ui.adapters.models.post;

import rs.belnerel.core.api.models.response.post.BasePostModel;

public class SmallPostAdapterModel extends BasePostAdapterModel {

    public SmallPostAdapterModel(BasePostModel basePostModel) {
        super(basePostModel);
    }

    @Override
    public int getType() {
        return PostItemType.SMALL_POST.getType();
    }
}

/*
 * Post list item that reports the BIG_POST code, 3, as its view type; all post data comes from the
 * copied model.
 */
package rs.belnerel.core.ui.adapters.models.post;

import rs.belnerel.core.api.models.response.post.BasePostModel;

public class BigPostAdapterModel extends BasePostAdapterModel {
    public BigPostAdapterModel(BasePostModel basePostModel) {
        super(basePostModel);
    }

    @Override
    public int getType() {
        return PostItemType.BIG_POST.getType();
    }
}

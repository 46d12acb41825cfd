/*
 * Turns a BasePostModel into a list item by copying each of its values into this new instance
 * through the superclass constructor, leaving getType to subclasses; a null argument throws
 * NullPointerException on the first getter call.
 */
package rs.belnerel.core.ui.adapters.models.post;

import rs.belnerel.core.api.models.response.post.BasePostModel;

public abstract class BasePostAdapterModel extends BasePostModel implements BaseItemType {

    public BasePostAdapterModel(BasePostModel basePostModel) {
        super(basePostModel.getId(), basePostModel.getTitle(), basePostModel.getImage(), basePostModel.isVideo(), basePostModel.isGallery(), basePostModel.isLocked(),
                basePostModel.getPublishedAt(), basePostModel.getUpdatedAt(), basePostModel.getCategoryTitle(), basePostModel.getCategoryRgbColor(), basePostModel.getWebLink());
    }
}

/*
 * Wraps the photo list as given; getPhotos returns that same list, so changes made through it
 * reach this model.
 */
package photomodel;

import java.util.List;

import rs.belnerel.core.api.models.response.image.ImageModel;

/**
 * The photos shown in the gallery's list.
 */
public class PhotoListModel {
    private List<ImageModel> photos;

    public PhotoListModel(List<ImageModel> photos) {
        this.photos = photos;
    }

    public List<ImageModel> getPhotos() {
        return photos;
    }
}

package events;

import rs.belnerel.core.api.models.response.image.ImageModel;

/**
 * Event wrapping one image model, stored exactly as given.
 */
public class ImageHolder {

    private ImageModel image;

    public ImageHolder(ImageModel image) {
        this.image = image;
    }

    public ImageModel getImage() {
        return image;
    }
}

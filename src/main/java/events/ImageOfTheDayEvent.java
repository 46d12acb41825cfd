/*
 * Event carrying an ImageModel, stored as given.
 */
package events;

import rs.belnerel.core.api.models.response.image.ImageModel;

public class ImageOfTheDayEvent {

    private ImageModel image;

    public ImageOfTheDayEvent(ImageModel image) {
        this.image = image;
    }

    public ImageModel getImage() {
        return image;
    }

    /**
     * Dereferences image, so it throws NullPointerException when the event was built with null.
     */
    public int getImageId() {
        return image.getId();
    }
}

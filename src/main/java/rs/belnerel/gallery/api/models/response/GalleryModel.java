/*
 * Gson target for a gallery response: the JSON key "gallery" fills a list of images and the key
 * "image" fills a single image. A key missing from the JSON leaves its field null, and no code
 * here sets the fields.
 */
package rs.belnerel.gallery.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import rs.belnerel.core.api.models.response.image.ImageModel;

public class GalleryModel {

    @SerializedName("gallery")
    private List<ImageModel> gallery;

    @SerializedName("image")
    private ImageModel imageModel;

    public List<ImageModel> getGallery() {
        return gallery;
    }

    public ImageModel getImageModel() {
        return imageModel;
    }
}

/*
 * Response model that Gson fills by the serialized names; it has only getters, so its values come
 * only from the parsed JSON.
 */
package rs.belnerel.core.api.models.response.image;

import com.google.gson.annotations.SerializedName;

/**
 * One gallery image (also the image of the day), filled in by Gson.
 */
public class ImageModel {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("source")
    private String source;
    /**
     * Kept as the raw string sent by the server; nothing here parses it as a date.
     */
    @SerializedName("date")
    private String date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getSource() {
        return source;
    }

    public String getDate() {
        return date;
    }
}

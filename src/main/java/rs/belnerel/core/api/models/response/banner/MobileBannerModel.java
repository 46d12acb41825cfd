/*
 * Gson model of a mobile banner carrying an image, a video, a target URL and a position
 * identifier, all kept as strings.
 */
package rs.belnerel.core.api.models.response.banner;

import com.google.gson.annotations.SerializedName;

public class MobileBannerModel {
    @SerializedName("image")
    private String image;
    @SerializedName("video")
    private String video;
    @SerializedName("url")
    private String url;
    @SerializedName("position_id")
    private String positionId;

    public String getImage() {
        return image;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Null and empty both count as no image; isVideo applies the same test to video, so a banner
     * may report both, one or neither.
     */
    public boolean isImage() {
       return image != null && !image.equals("");
    }

    public boolean isVideo() {
        return video != null && !video.equals("");
    }
}

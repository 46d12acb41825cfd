/*
 * Gson model of the server's upload limits: a total byte limit, a maximum file size, a maximum
 * file count, and the accepted video and image types, all exposed through getters.
 */
package rs.belnerel.core.api.models.response.uploadLimit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UploadLimitModel {

    @SerializedName("upload_limit_in_bytes") private int uploadLimitInBytes;
    @SerializedName("upload_max_file_size") private int uploadMaxFileSize;
    @SerializedName("max_allowed_files") private long maxAllowedFiles;
    @SerializedName("video_types") private List<String> videoTypes;
    @SerializedName("image_types") private List<String> imageTypes;

    /**
     * Builds a new list on every call, with video types first and then image types.
     * ArrayList.addAll throws NullPointerException if either list was missing from the JSON and so
     * left null.
     */
    public List<String> getAllTypes() {
        List<String> types = new ArrayList<>();
        types.addAll(videoTypes);
        types.addAll(imageTypes);
        return types;
    }

    public long getMaxAllowedFiles() {
        return maxAllowedFiles;
    }

    public int getUploadLimitInBytes() {
        return uploadLimitInBytes;
    }

    public int getUploadMaxFileSize() {
        return uploadMaxFileSize;
    }
}

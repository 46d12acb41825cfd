package rs.belnerel.obvoTor.api.models.response.pdf;

import com.google.gson.annotations.SerializedName;

/**
 * Where a printed edition's PDF can be downloaded.
 */
public class PdfModel {
    /**
     * The download location, kept as the string the server sends.
     */
    @SerializedName("uri")
    private String uri;

    public String getUri() {
        return uri;
    }
}

package rs.belnerel.core.api.models.response.tag;

import com.google.gson.annotations.SerializedName;

/**
 * A post's tag; its title is also the search term for the tag.
 */
public class TagModel {
    /**
     * The only field read; any other keys of a tag in the JSON are ignored.
     */
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}

/*
 * Gson model for a sidebar response entry that holds one post read from the JSON key "post".
 * getPost returns null when that key is absent, because Gson leaves the field unset.
 */
package rs.belnerel.core.api.models.response.sidebar;

import com.google.gson.annotations.SerializedName;

import rs.belnerel.core.api.models.response.post.BasePostModel;

public class SidebarDataModel {

    @SerializedName("post")
    private BasePostModel post;

    public BasePostModel getPost() {
        return post;
    }
}

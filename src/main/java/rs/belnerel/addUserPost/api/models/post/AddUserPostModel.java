/*
 * Carries a citizen report: five text fields that Gson writes as JSON, and the chosen files kept
 * alongside them.
 */
package rs.belnerel.addUserPost.api.models.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import rs.belnerel.addUserPost.ui.adapters.models.FileAdapterModel;

/**
 * A citizen report: the form fields and the attached files.
 */
public class AddUserPostModel {
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("location")
    private String location;
    @SerializedName("content")
    private String content;
    /**
     * Gson leaves transient fields out, so the files never appear in the serialized JSON and are
     * reachable only through getFiles.
     */
    private transient List<FileAdapterModel> files;

    public AddUserPostModel(String title, String name, String email, String location, String content, List<FileAdapterModel> files) {
        this.title = title;
        this.name = name;
        this.email = email;
        this.location = location;
        this.content = content;
        // The list is stored by reference, so later changes to the caller's list show up in this
        // model.
        this.files = files;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public String getContent() {
        return content;
    }

    public List<FileAdapterModel> getFiles() {
        return files;
    }
}

/*
 * Lists what the add-post screen must show for its presenter: an error text for each form field,
 * each accepted file with its MIME type, and the upload limit.
 */
package app.adduserpost;

import java.io.File;

import rs.belnerel.core.api.models.response.uploadLimit.UploadLimitModel;

import w5.BaseView;

public interface AddUserPostView extends BaseView {

    void showTitleError(String error);
    void showNameError(String error);
    void showEmailError(String error);
    void showLocationError(String error);
    void showContentError(String error);
    void addFile(File file, String mimeType);
    void setUploadLimit(UploadLimitModel uploadLimit);
}

/*
 * Declares what the add-post form asks of its presenter: open the form, submit a post, attach a
 * file, and fetch or store the upload limit.
 */
package app.adduserpost;

import androidx.fragment.app.FragmentActivity;
import java.io.File;

import rs.belnerel.addUserPost.api.models.post.AddUserPostModel;
import rs.belnerel.core.api.models.response.uploadLimit.UploadLimitModel;

import w5.BaseView;

public interface AddUserPostPresenter extends BaseView {

    void onFormOpened();
    void submitPost(AddUserPostModel addUserPostModel, FragmentActivity activity);
    void attachFile(File file);
    void loadUploadLimit();
    void setUploadLimit(UploadLimitModel uploadLimit);
}

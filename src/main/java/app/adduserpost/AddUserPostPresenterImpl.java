/*
 * Validates the add-post form and its attached files, and passes accepted input on. Each field
 * check reports a translated error through the view and returns false. submitPost chains these
 * checks with &&, so only the first failing check shows its error, and the interactor's addPost
 * runs only when all of them pass. The file checks and the total-size check all read uploadLimit,
 * which only setUploadLimit stores, so that call must come before attachFile or submitPost. The
 * constructor hands this presenter to the interactor so the interactor can call back into it.
 */
package app.adduserpost;

import android.util.Patterns;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.net.URLConnection;
import java.util.List;

import r4.AddUserPostInteractor;

import rs.belnerel.MainApplication;
import rs.belnerel.addUserPost.api.models.post.AddUserPostModel;
import rs.belnerel.addUserPost.ui.adapters.models.FileAdapterModel;
import rs.belnerel.core.api.models.response.uploadLimit.UploadLimitModel;
import rs.belnerel.welcome.api.models.response.TranslateModel;

public class AddUserPostPresenterImpl implements AddUserPostPresenter {

    private AddUserPostView view;
    private AddUserPostInteractor interactor;
    /**
     * Read once in the constructor and used for every error text this presenter shows.
     */
    private TranslateModel translations;
    /**
     * Null until setUploadLimit runs. It holds the allowed extensions, the per-file maximum and
     * the limit for the whole upload.
     */
    private UploadLimitModel uploadLimit;

    public AddUserPostPresenterImpl(AddUserPostView view, AddUserPostInteractor interactor) {
        this.translations = MainApplication.getTranslateModel();

        this.view = view;
        this.interactor = interactor;

        // Gives the interactor this presenter so it can call back into it.
        this.interactor.setPresenter(this);
    }

    @Override
    public void onFormOpened() {
        interactor.onFormOpened();
    }

    @Override
    public void attachFile(File file) {
        // Each check shows its own message on failure. Because && stops early, a file with a wrong
        // extension never reaches the size check. Accepted files go to the view along with their
        // MIME type.
        if (isExtensionAllowed(file) && isFileSizeAllowed(file)) {
            view.addFile(file, getMimeType(file.getPath()));
        }
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void setUploadLimit(UploadLimitModel uploadLimit) {
        // Stored before being forwarded, so later file and total-size checks use the same limit
        // the view shows.
        this.uploadLimit = uploadLimit;
        view.setUploadLimit(uploadLimit);
    }

    @Override
    public void submitPost(AddUserPostModel addUserPostModel, FragmentActivity activity) {
        // Checks run in form order and stop at the first failure. For example, a 3-character title
        // shows the title format error and leaves name, email and the other fields unchecked.
        if (isTitleValid(addUserPostModel.getTitle())
                && isNameValid(addUserPostModel.getName())
                && isEmailValid(addUserPostModel.getEmail())
                && isLocationValid(addUserPostModel.getLocation())
                && isContentValid(addUserPostModel.getContent())
                && isTotalSizeAllowed(addUserPostModel.getFiles())
        ) {
            interactor.addPost(addUserPostModel, activity);
        }
    }

    /**
     * An empty title gives the required message, lengths 1 to 4 give the format message, and 5 or
     * more pass. For example, "News" (4 characters) fails with the format message.
     */
    public boolean isTitleValid(String title) {
        if (title.length() <= 0) {
            view.showTitleError(translations.getmAddUserPostFragmentRequestTitleRequired());
            return false;
        } else if (title.length() < 5) {
            view.showTitleError(translations.getmAddUserPostFragmentRequestTitleWrongFormat());
            return false;
        }

        return true;
    }

    /**
     * An empty name gives the required message, a single character gives the format message, and 2
     * or more characters pass.
     */
    public boolean isNameValid(String name) {
        if (name.length() <= 0) {
            view.showNameError(translations.getmAddUserPostFragmentRequestNameRequired());
            return false;
        } else if (name.length() < 2) {
            view.showNameError(translations.getmAddUserPostFragmentRequestNameWrongFormat());
            return false;
        }

        return true;
    }

    /**
     * An empty value gives the required message. Otherwise the whole string must match Android's
     * Patterns.EMAIL_ADDRESS. On success an empty string is sent, which clears any email error
     * shown earlier.
     */
    public boolean isEmailValid(String email) {
        if (email.length() <= 0) {
            view.showEmailError(translations.getmAddUserPostFragmentRequestEmailRequired());
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showEmailError(translations.getmAddUserPostFragmentRequestEmailWrongFormat());
            return false;
        }

        view.showEmailError("");
        return true;
    }

    /**
     * An empty location gives the required message, 1 or 2 characters give the format message, and
     * 3 or more pass.
     */
    public boolean isLocationValid(String location) {
        if (location.length() <= 0) {
            view.showLocationError(translations.getmAddUserPostFragmentRequestLocationRequired());
            return false;
        } else if (location.length() < 3) {
            view.showLocationError(translations.getmAddUserPostFragmentRequestLocationWrongFormat());
            return false;
        }

        return true;
    }

    /**
     * Empty content gives the required message, 1 to 14 characters give the format message, and 15
     * or more pass.
     */
    public boolean isContentValid(String content) {
        if (content.length() <= 0) {
            view.showContentError(translations.getmAddUserPostFragmentRequestContentRequired());
            return false;
        } else if (content.length() < 15) {
            view.showContentError(translations.getmAddUserPostFragmentRequestContentWrongFormat());
            return false;
        }

        return true;
    }

    /**
     * Sums the lengths of every attached file and compares the total with the whole upload's limit.
     */
    public boolean isTotalSizeAllowed(List<FileAdapterModel> files) {
        long totalSize = 0;
        for (FileAdapterModel fileModel : files) {
            // File.length() returns 0 for a file that does not exist, so such an entry adds
            // nothing to the total.
            totalSize += fileModel.getFile().length();
        }

        // The check fails only when the total is strictly greater, so a total equal to the limit
        // passes. Example: files of 2,000,000 and 3,000,000 bytes sum to 5,000,000, which fails
        // against a 4,500,000-byte limit. An empty list sums to 0.
        if (totalSize > uploadLimit.getUploadLimitInBytes()) {
            view.showMessage(translations.getmAddUserPostPresenterTotalWrongSize());
            return false;
        }

        return true;
    }

    private boolean isExtensionAllowed(File file) {
        // Spaces are stripped because getFileExtensionFromUrl treats the path as a URL. For
        // example, "/sdcard/My Photo.JPG" becomes "/sdcard/MyPhoto.JPG" and yields "JPG".
        String fileName = file.getPath().replace(" ", "");
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);

        for (String ext : uploadLimit.getAllTypes()) {
            // Only the extracted extension is lowercased, so an allowed type matches only if it is
            // stored in lowercase.
            if (ext.equals(extension.toLowerCase())) {
                return true;
            }
        }

        // Reached when no allowed type matches, including when no extension could be extracted.
        view.showMessage(translations.getmAddUserPostPresenterPhotoWrongExtension());
        return false;
    }

    private boolean isFileSizeAllowed(File file) {
        // Kept as a long, so a file of 2 GiB or more is compared and rejected like any other.
        long fileSize = file.length();
        // The comparison is strict, so a file exactly at the per-file maximum is accepted.
        if (fileSize > uploadLimit.getUploadMaxFileSize()) {
            view.showMessage(translations.getmAddUserPostPresenterPhotoWrongSize());
            return false;
        }

        return true;
    }

    @Override
    public void loadUploadLimit() {
        // Only starts the fetch through the interactor; nothing is stored here.
        interactor.fetchUploadLimit();
    }

    /**
     * Looks up the type by the name's extension in the JDK file-name map. An unknown extension
     * gives null, which is replaced by the generic binary type. This receives the unstripped path,
     * unlike isExtensionAllowed.
     */
    public String getMimeType(String url) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(url);

        if (type == null) {
            type = "application/octet-stream";
        }

        return type;
    }
}

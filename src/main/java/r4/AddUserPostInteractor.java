/*
 * Sends the citizen-report form's two requests through the shared OkHttpClient and reports back to
 * the presenter. Each request first sets the inherited handler field to mark its kind; execute
 * then checks connectivity, shows loading and enqueues with this object as the callback, and
 * onResponse reads handler to pick the parser. setPresenter must be called before any request,
 * since execute and onResponse both use the presenter.
 */
package r4;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import app.common.ApiEndpoint;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rs.belnerel.addUserPost.api.models.post.AddUserPostModel;
import rs.belnerel.addUserPost.api.models.response.AddUserPostDataModel;
import rs.belnerel.addUserPost.ui.adapters.models.FileAdapterModel;
import rs.belnerel.core.api.models.response.uploadLimit.UploadLimitDataModel;

import app.adduserpost.AddUserPostPresenter;
import app.network.ApiCallback;
import app.network.NetworkUtils;

import logging.Logger;

/**
 * Requests of the citizen-report form: the upload limits and the post itself (multipart, with
 * the attached files).
 */
public class AddUserPostInteractor extends ApiCallback {
    private AddUserPostPresenter presenter;
    private FragmentActivity activity;

    public AddUserPostInteractor(Gson gson, OkHttpClient client, Request.Builder requestBuilder, EventBus eventBus, NetworkUtils networkUtils) {
        super(gson, client, requestBuilder, eventBus, networkUtils);
    }

    public void setPresenter(AddUserPostPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * When offline, no call is made and loading is never shown; the presenter only receives the
     * no-connection text from the inherited translations.
     */
    private void execute(Request request) {
        if (isNetworkAvailable()) {
            presenter.showLoading();
            getClient().newCall(request).enqueue(this);
        } else {
            presenter.showMessage(translations.getmNoInternetConnection());
        }
    }

    /**
     * Called when the form opens: files can be added only once the limits are known.
     */
    public void onFormOpened() {
        fetchUploadLimit();
    }

    public void fetchUploadLimit() {
        // Marks the pending call as an upload-limit request so that onResponse parses an
        // UploadLimitDataModel.
        handler = ApiEndpoint.GET_UPLOAD_LIMITS;
        execute(getRequestBuilder().url("https://portal.example/api/1.0/user-post/upload-limit").get().build());
    }

    /**
     * The activity is kept so that a successful send can close the form. Each file becomes a
     * files[] part named after the file and sent as octet-stream; an empty file list sends only
     * the five text fields.
     */
    public void addPost(AddUserPostModel model, FragmentActivity activity) {
        this.activity = activity;
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", model.getTitle())
                .addFormDataPart("name", model.getName())
                .addFormDataPart("email", model.getEmail())
                .addFormDataPart("location", model.getLocation())
                .addFormDataPart("content", model.getContent());
        for (FileAdapterModel fileModel : model.getFiles()) {
            body.addFormDataPart("files[]", fileModel.getFile().getName(),
                    RequestBody.create(fileModel.getFile(), MediaType.parse("application/octet-stream")));
        }
        // A null handler sends onResponse into the add-post branch.
        handler = null;
        execute(getRequestBuilder().url("https://portal.example/api/1.0/user-post").post(body.build()).build());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any failure while reading or parsing lands in the catch, which shows the parse-error
        // text and logs the exception. For example, an empty body makes Gson return null, and the
        // next call on that model throws.
        try {
            // Loading is hidden before parsing, so it clears even when parsing fails.
            presenter.hideLoading();
            if (handler == ApiEndpoint.GET_UPLOAD_LIMITS) {
                UploadLimitDataModel uploadLimitDataModel = getGson().fromJson(response.body().string(), UploadLimitDataModel.class);
                // Both a 200 status and data in the body are needed; for example, a 200 with null
                // data still shows the server's getMessage() text.
                if (response.code() == 200 && uploadLimitDataModel.isDataNotNull()) {
                    presenter.setUploadLimit(uploadLimitDataModel.getData());
                } else {
                    presenter.showMessage(uploadLimitDataModel.getMessage());
                }
            } else {
                AddUserPostDataModel addUserPostDataModel = getGson().fromJson(response.body().string(), AddUserPostDataModel.class);
                // A sent post shows the success text and closes the form.
                if (response.code() == 200 && addUserPostDataModel.isNotError()) {
                    presenter.showMessage(translations.getmAddSuccessUserPostFragmentDescriptionText());
                    // Enqueued OkHttp callbacks run off the main thread, so closing the form is
                    // posted to the UI thread.
                    activity.runOnUiThread(activity::onBackPressed);
                } else {
                    presenter.showMessage(addUserPostDataModel.getMessage());
                }
            }
        } catch (Exception e) {
            presenter.showMessage(translations.getmParseResponseErrorMsg());
            Logger.logException(e);
        }
    }
}

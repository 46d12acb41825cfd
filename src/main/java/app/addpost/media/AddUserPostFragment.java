/*
 * Screen for composing a user post: five text fields plus a horizontal list of picked images and
 * videos, sent to the presenter on submit. Adding a file passes an upload limit check, then
 * FilePermissionHelper for the storage permission, then a chooser that combines camera apps and
 * content pickers. The picked result is turned into a local file path and handed to
 * presenter.attachFile, and the addFile view callback appends entries to the list. The presenter
 * drives loading, field error and upload limit updates through the AddUserPostView methods.
 * selectedFiles is the state shared by the form, the adapter and the submitted model, and camera
 * captures are written to a timestamped file in the external cache dir.
 */
package app.addpost.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import app.common.KeyboardHelper;

import app.common.MediaType;

import app.ui.binding.FormScrollBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import permissions.dispatcher.PermissionRequest;
import rs.belnerel.addUserPost.api.models.post.AddUserPostModel;
import rs.belnerel.addUserPost.ui.adapters.models.FileAdapterModel;
import rs.belnerel.core.api.models.response.uploadLimit.UploadLimitModel;

import app.adduserpost.AddUserPostPresenter;
import app.adduserpost.AddUserPostView;

import app.attachments.FileAdapter;

import component.InjectorComponent;

import modules.ActivityModule;

import postmodule.AddUserPostModule;

import app.utils.DateFormats;

import logging.Logger;
/**
 * presenter has package access so AddUserPostInjector, in the same package, can assign it.
 */
public class AddUserPostFragment extends BaseFragment implements AddUserPostView {
    AddUserPostPresenter presenter;
    private FormScrollBinding binding;

    /**
     * Stays null until setUploadLimit is called, and while null tryPickFile refuses every pick.
     */
    private UploadLimitModel uploadLimit;

    ProgressBar progressBar;
    LinearLayout contentLayout;

    TextView titleView;
    TextView subtitleView;
    TextView descriptionView;

    RecyclerView recyclerView;
    Button addFileButton;

    TextView postLabel;
    EditText postInput;

    TextView nameLabel;
    EditText nameInput;

    TextView emailLabel;
    EditText emailInput;

    TextView locationLabel;
    EditText locationInput;

    TextView contentLabel;
    EditText contentInput;

    Button submitButton;
    ProgressBar loadingBar;

    /**
     * This list object is handed to each new FileAdapter and to each AddUserPostModel, and addFile
     * appends to it.
     */
    private List<FileAdapterModel> selectedFiles = new ArrayList<>();
    private FileAdapter fileAdapter;
    /**
     * createCaptureUri builds the capture file name from this value, so the camera target and the
     * later lookup in onActivityResult only name the same file while no update runs between them.
     */
    private String captureTimestamp;
    private Uri captureUri;
    /**
     * Last file passed to the presenter; onActivityResult passes it again when no result URI can
     * be built, so it may be null or an earlier pick.
     */
    public File capturedFile;

    /**
     * True for document URIs from the platform media provider; getPathFromUri then looks the file
     * up in MediaStore by its id.
     */
    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Creates a new adapter over selectedFiles on every call and lays the items out horizontally.
     */
    private void setupRecyclerView(AddUserPostFragment addUserPostFragment) {
        fileAdapter = new FileAdapter(selectedFiles, getContext(), addUserPostFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(fileAdapter);
    }


    private void onAddFileClick(View view) {
        tryPickFile();
    }

    private void onSubmitClick(View view) {
        submitPost();
    }

    /**
     * Injection has to come before bindViews and presenter.onFormOpened, which use the views and
     * the presenter; the timestamp is set here so a capture URI exists even before the first
     * picker launch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FormScrollBinding.inflate(inflater, container, false);
        InjectorComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .addUserPostModule(new AddUserPostModule(this))
                .build()
                .inject(this);
        bindViews();
        presenter.onFormOpened();
        updateCaptureTimestamp();

        return binding.getRoot();
    }

    /**
     * Hides the keyboard, then sends the current text of each field, the selected file list and
     * the activity to the presenter; the show...Error methods below are where field errors appear.
     */
    private void submitPost() {
        KeyboardHelper.hideKeyboard(requireView());
        presenter.submitPost(new AddUserPostModel(postInput.getText().toString(), nameInput.getText().toString()
                , emailInput.getText().toString(), locationInput.getText().toString(), contentInput.getText().toString(), selectedFiles), getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.loadUploadLimit();
        // Each teardown empties the external cache dir, deleting earlier capture files. This runs
        // after the upload limit request, so a null cache dir only logs and the limit is still
        // loaded.
        try {
            File[] files = Objects.requireNonNull(requireActivity().getExternalCacheDir()).listFiles();
            if (files != null) {
                for (File file : files) {
                    // The result of delete is ignored, so a file that cannot be removed stays.
                    file.delete();
                }
            }
        } catch (NullPointerException e) {
            Logger.error(e);
        }
    }

    /**
     * Does nothing when the fragment is not attached, leaving fileAdapter as it was; when called
     * on the main thread, runOnUiThread runs the block at once.
     */
    private void refreshAdapterOnUi() {
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> {
                setupRecyclerView(AddUserPostFragment.this);
            });
        }
    }

    /**
     * Copies views out of the binding into fields, wires both buttons and sets localized texts,
     * hints and input types; the pairing here decides which view each field refers to and, through
     * submitPost, which text goes to which model argument.
     */
    private void bindViews() {
        progressBar = binding.progressBar;
        contentLayout = binding.layout;
        titleView = binding.label8;
        subtitleView = binding.label6;
        descriptionView = binding.label2;
        recyclerView = binding.recyclerView;
        addFileButton = binding.submitButton;
        postLabel = binding.label7;
        postInput = binding.input5;
        nameLabel = binding.label5;
        nameInput = binding.input4;
        emailLabel = binding.label3;
        emailInput = binding.input2;
        locationLabel = binding.label4;
        locationInput = binding.input3;
        contentLabel = binding.label1;
        contentInput = binding.nameInput;
        submitButton = binding.searchBar.actionButton;
        loadingBar = binding.searchBar.progressBar;

        addFileButton.setOnClickListener(this::onAddFileClick);
        submitButton.setOnClickListener(this::onSubmitClick);


        // setupRecyclerView must run before addFile, which calls fileAdapter.notifyDataSetChanged(). If the
        // fragment is not yet added at this point, the adapter stays null.
        refreshAdapterOnUi();

        // The title string is parsed as HTML so its markup renders; the other texts are set as
        // plain strings.
        titleView.setText(Html.fromHtml(getLocalization().getmAddUserPostFragmentTitleText()));
        subtitleView.setText(getLocalization().getmAddUserPostFragmentSubtitleText());
        descriptionView.setText(getLocalization().getmAddUserPostFragmentDescriptionText());
        addFileButton.setText(getLocalization().getmAddUserPostFragmentAddFileBtnText());
        postLabel.setText(getLocalization().getmAddUserPostFragmentPostText());
        postInput.setHint(getLocalization().getmAddUserPostFragmentPostHint());
        postInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        nameLabel.setText(getLocalization().getmAddUserPostFragmentNameText());
        nameInput.setHint(getLocalization().getmAddUserPostFragmentNameHint());
        nameInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        emailLabel.setText(getLocalization().getmAddUserPostFragmentEmailText());
        emailInput.setHint(getLocalization().getmAddUserPostFragmentEmailHint());
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        locationLabel.setText(getLocalization().getmAddUserPostFragmentLocationText());
        locationInput.setHint(getLocalization().getmAddUserPostFragmentLocationHint());
        locationInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        contentLabel.setText(getLocalization().getmAddUserPostFragmentContentText());
        contentInput.setHint(getLocalization().getmAddUserPostFragmentContentHint());
        // The content field is multi-line, five lines tall, growing to ten, with text starting at
        // the top left.
        contentInput.setSingleLine(false);
        contentInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        contentInput.setLines(5);
        contentInput.setMaxLines(10);
        contentInput.setGravity(Gravity.TOP | Gravity.LEFT);
        submitButton.setText(getLocalization().getmAddUserPostFragmentSubmitBtnText());
    }

    /**
     * Example: with getMaxAllowedFiles() of 3 and three files already selected, 3 >= 3 shows the
     * limit message and no permission request is made.
     */
    private void tryPickFile() {

        if (uploadLimit == null || selectedFiles.size() >= uploadLimit.getMaxAllowedFiles()) {
            showMessage(getLocalization().getmAddUserPostFragmentLimitReached());
            return;
        }

        FilePermissionHelper.requestStoragePermission(this);
    }

    /**
     * The format comes from DateFormats.fileNamePattern with the device's default locale and the
     * current time.
     */
    private void updateCaptureTimestamp() {
        captureTimestamp = new SimpleDateFormat(DateFormats.fileNamePattern
                , Locale.getDefault()).format(new Date());
    }

    /**
     * Request code 1234 is the only one onActivityResult accepts.
     */
    public void launchPicker() {
        startActivityForResult(buildPickerIntent(), 1234);
    }

    /**
     * Builds one explicit intent per camera app and one per app that handles GET_CONTENT, then
     * wraps them in a system chooser.
     */
    public Intent buildPickerIntent() {
        // A fresh timestamp per launch gives each capture its own file name.
        updateCaptureTimestamp();
        Uri sharedImgUri = createCaptureUri();
        List<Intent> intents = new ArrayList<>();
        PackageManager packageManager = getActivity().getPackageManager();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        for (ResolveInfo res : packageManager.queryIntentActivities(cameraIntent, 0)) {
            Intent finalIntent = new Intent(cameraIntent);
            finalIntent.setComponent(new ComponentName(res.activityInfo.packageName
                    , res.activityInfo.name));
            finalIntent.setPackage(res.activityInfo.packageName);
            if (sharedImgUri != null) {
                // The cache file is passed as a content URI under the "<package>.fileprovider"
                // authority, and write permission on it is granted to the camera app.
                finalIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", new File(sharedImgUri.getPath())));
                finalIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intents.add(finalIntent);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any type matches the handlers; the extra narrows the pick to images and videos.
        galleryIntent.setType("*/*");
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});

        for (ResolveInfo res : packageManager.queryIntentActivities(galleryIntent, 0)) {
            Intent finalIntent = new Intent(galleryIntent);
            finalIntent.setComponent(new ComponentName(res.activityInfo.packageName
                    , res.activityInfo.name));
            finalIntent.setPackage(res.activityInfo.packageName);
            intents.add(finalIntent);
        }

        // Example: with two camera apps and one gallery app, the gallery intent, being last, is
        // the default unless the documents UI activity is found; the chosen intent is removed so
        // the chooser does not list it twice.
        Intent mainIntent = intents.get(intents.size() - 1);
        for (Intent intent : intents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        intents.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS
                , intents.toArray(new Parcelable[intents.size()]));
        return chooserIntent;
    }


    /**
     * Returns a file URI for capture_img_<timestamp>.png in the external cache dir, or null when
     * that dir is unavailable; the file itself is not created here.
     */
    private Uri createCaptureUri() {
        Uri sharedImgUri = null;
        File path = getActivity().getExternalCacheDir();
        if (path != null) {
            File f = new File(path.getPath(), "capture_img_" + captureTimestamp + ".png");
            sharedImgUri = Uri.fromFile(f);
        }
        return sharedImgUri;
    }

    /**
     * Type matching is by substring: "image/png" gives IMAGE, "video/mp4" gives VIDEO, and
     * anything else, such as "audio/mpeg", falls back to IMAGE. fileAdapter must already exist, as
     * set up through bindViews.
     */
    @Override
    public void addFile(File file, String type) {
        MediaType mediaType = MediaType.IMAGE;
        if (type.contains("image")) {
            mediaType = MediaType.IMAGE;
        } else if (type.contains("video")) {
            mediaType = MediaType.VIDEO;
        }
        selectedFiles.add(new FileAdapterModel(file, mediaType));
        updateListVisibility();
        fileAdapter.notifyDataSetChanged();
    }


    /**
     * Maps a URI to a file system path: external storage documents only on the primary volume,
     * download documents through the public downloads provider, media documents through MediaStore
     * by _id, other content URIs by querying _data directly, file URIs by their path; anything
     * else gives null.
     */
    private String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // Example: the document id "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg", giving the external storage directory plus "/DCIM/a.jpg"; any
                // other volume falls through to null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // The document id is parsed as a number and appended to the downloads URI; a
                // non-numeric id throws NumberFormatException, which toFileUri catches.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return queryDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                // Example: the id "video:42" selects the video table and queries the row with _id
                // 42.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[]{
                        split[1]
                };
                return queryDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Reads the _data column of the first matching row, or returns null when the query gives no
     * cursor or no rows; the cursor is closed on every path, including when getColumnIndexOrThrow
     * throws.
     */
    private String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String columnName = "_data";
        String[] projection = {columnName};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(columnName);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    /**
     * Called by FilePermissionHelper after a refusal that can still be asked again, and when the
     * rationale dialog is cancelled.
     */
    void showPermissionDenied() {
        displayMessage(getLocalization().getmAddUserPostFragmentPermissionDeniedText());
    }

    /**
     * Called when a refusal leaves no rationale to show, which is the case once the user chose not
     * to be asked again.
     */
    void showPermissionNeverAskAgain() {
        displayMessage(getLocalization().getmAddUserPostFragmentPermissionShowNeverAskText());
    }

    /**
     * With the callback from FilePermissionHelper, the positive button asks for the permission
     * again and the negative button shows the denied message.
     */
    void showPermissionRationale(PermissionRequest callback) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getLocalization().getmAddUserPostFragmentPermissionNeededText())
                .setMessage(getLocalization().getmAddUserPostFragmentPermissionNeededMessage())
                .setPositiveButton(getLocalization().getmAddUserPostFragmentPermissionNeededPositiveButton()
                        , (dialog, which) -> onPermissionRationalePositive(callback, dialog, which))
                .setNegativeButton(getLocalization().getmAddUserPostFragmentPermissionNeededNegativeButton()
                        , (dialog, which) -> onPermissionRationaleNegative(callback, dialog, which))
                .show();
    }

    private static void onPermissionRationalePositive(PermissionRequest callback, DialogInterface dialog, int which) {
        callback.proceed();
    }

    private static void onPermissionRationaleNegative(PermissionRequest callback, DialogInterface dialog, int which) {
        callback.cancel();
    }

    /**
     * Forwards the result to FilePermissionHelper, which ignores request codes other than 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FilePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }


    /**
     * Accepts only RESULT_OK for request 1234. When a URI can be built, it is turned back into a
     * plain path and the file goes to presenter.attachFile; when none can be built, meaning no
     * result data and no cache dir, the earlier capturedFile is passed instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || requestCode != 1234) return;

        if (resolveResultUri(data) != null) {
            captureUri = resolveResultUri(data);
            try {

                // strip the "file://" prefix to get the plain path
                capturedFile = new File(Uri.decode(captureUri.toString().substring(captureUri
                        .toString().indexOf("/") + 2)));
                presenter.attachFile(capturedFile);
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                // A path that could not be resolved comes back as an empty URI and is reported
                // by toFileUri; nothing is attached then.
                Logger.error(e);
            }

        } else {
            presenter.attachFile(capturedFile);
        }
    }

    /**
     * Without returned data, or when the action is the camera's, the result is taken to be the
     * capture file; otherwise the returned content URI is converted to a file URI.
     */
    private Uri resolveResultUri(Intent data) {
        if (data == null || data.getData() == null) {
            return createCaptureUri();
        }

        String action = data.getAction();
        if (action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            return createCaptureUri();
        }

        return toFileUri(data.getData());
    }

    /**
     * Any failure in the lookup, including a null path that makes the File constructor throw,
     * shows a message and returns Uri.EMPTY.
     */
    private Uri toFileUri(Uri contentUri) {
        Uri documentUri = Uri.EMPTY;
        try {
            documentUri = Uri.fromFile(new File(getPathFromUri(getContext(), contentUri)));
        } catch (Exception e) {
            displayMessage("Permission error");
            Logger.error(e);
        }
        return documentUri;
    }

    /**
     * Hides the list while no file is selected.
     */
    public void updateListVisibility() {
        recyclerView.setVisibility(selectedFiles.size() > 0
                ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showLoading() {
        // Skipped when isAdded() is false, so late presenter callbacks do nothing instead of touching
        // views. The UI change is posted to the main thread.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contentLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Reverse of showLoading, with the same attached check and main-thread posting.
     */
    @Override
    public void hideLoading() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contentLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void showMessage(String msg) {
        displayMessage(msg);
    }

    /**
     * Enables file picking, since tryPickFile compares the selected count against this limit.
     */
    @Override
    public void setUploadLimit(UploadLimitModel uploadLimit) {
        this.uploadLimit = uploadLimit;
    }

    /**
     * An empty message only clears composing text; a non-empty one sets the error and moves focus
     * to the field.
     */
    @Override
    public void showNameError(String message) {
        nameInput.clearComposingText();
        if (message.length() > 0) {
            nameInput.setError(message);
            nameInput.requestFocus();
        }
    }

    /**
     * Same rule as showNameError, for the email field.
     */
    @Override
    public void showEmailError(String message) {
        emailInput.clearComposingText();
        if (message.length() > 0) {
            emailInput.setError(message);
            emailInput.requestFocus();
        }
    }

    /**
     * Same rule as showNameError, for the location field.
     */
    @Override
    public void showLocationError(String message) {
        locationInput.clearComposingText();
        if (message.length() > 0) {
            locationInput.setError(message);
            locationInput.requestFocus();
        }
    }

    /**
     * Same rule as showNameError, for the multi-line content field.
     */
    @Override
    public void showContentError(String message) {
        contentInput.clearComposingText();
        if (message.length() > 0) {
            contentInput.setError(message);
            contentInput.requestFocus();
        }
    }

    /**
     * Same rule as showNameError, for postInput, whose text is the model's first argument.
     */
    @Override
    public void showTitleError(String message) {
        postInput.clearComposingText();
        if (message.length() > 0) {
            postInput.setError(message);
            postInput.requestFocus();
        }
    }


}

/*
 * Base screen for the app's activities: it keeps bookmarks, comments, dismissed sticky-post ids,
 * the user and categories as Gson JSON in the injected preference store. It turns event-bus events
 * into launches of other screens, and it watches connectivity through a broadcast receiver.
 * onCreate must inject preferences and eventBus before anything else touches them. onStart then
 * registers this activity with the bus and the receiver, and onStop undoes both, so the @Subscribe
 * handlers and the network callbacks only fire while the activity is started. Subclasses supply
 * onNetworkDisconnected and may move the sticky banner by overriding getContentViewId.
 */
package rs.belnerel.core.ui.activities.base;

import org.greenrobot.eventbus.NoSubscriberEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.analytics.EventTracker;
import app.common.PreferenceStore;
import resources.GlideDefaults;
import res.LayoutIds;
import res.ViewIds;
import di.activity.BaseComponent;
import errors.ServerErrorEvent;
import events.BillingEvent;
import events.BookmarkChangedEvent;
import events.BookmarksChangedEvent;
import events.ImageOfTheDayEvent;
import events.OpenPostEvent;
import events.ObvoTorEvent;
import events.SearchTagEvent;
import events.SharePostEvent;
import events.StickyPostEvent;
import logging.Logger;
import modules.ActivityModule;
import app.toast.CustomToast;
import app.utils.NoInternetSnackbar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rs.belnerel.MainApplication;
import rs.belnerel.addComment.ui.activities.AddCommentActivity;
import rs.belnerel.addUserPost.ui.activities.AddUserPostActivity;
import rs.belnerel.comment.ui.adapters.models.CommentAdapterModel;
import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.api.models.response.user.UserModel;
import rs.belnerel.core.ui.activities.MainActivity;
import rs.belnerel.core.ui.activities.ServiceUnavailableActivity;
import rs.belnerel.core.utils.bundle.models.SendCommentBundleModel;
import rs.belnerel.gallery.ui.activities.GalleryActivity;
import rs.belnerel.home.api.models.response.categories.CategoryModel;
import rs.belnerel.payment.ui.activities.PaymentActivity;
import rs.belnerel.post.ui.activities.PostActivity;
import rs.belnerel.obvoTor.ui.activities.ObvoTorActivity;
import rs.belnerel.resetPassword.ui.activities.ResetPasswordActivity;
import rs.belnerel.search.ui.activities.SearchActivity;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;
import rs.belnerel.signIn.ui.activities.SignInActivity;
import rs.belnerel.signUp.ui.activities.SignUpActivity;
import rs.belnerel.update.ui.activities.UpdateActivity;
import rs.belnerel.welcome.api.models.response.TranslateModel;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Reassigned by the post, gallery and obvoTor launch handlers, so it holds the extras of the
     * most recent such launch.
     */
    public Bundle bundle;
    protected Context activityContext;
    /**
     * Public so BaseActivityFieldSetter can assign it; it stays null until injection runs in
     * onCreate, and onStart dereferences it.
     */
    public EventBus eventBus;
    protected FragmentTransaction fragmentTransaction;
    /**
     * Backing store for every JSON list and model this class saves; each getter reparses the
     * stored string on every call.
     */
    public PreferenceStore preferences;

    protected Toolbar toolbar;
    private Gson gson = new Gson();

    /**
     * Inflated once by showStickyPost and reused; removeStickyView resets it to null so the next
     * banner inflates again.
     */
    private View stickyView = null;
    /**
     * Set by onStickyPostEvent just before showStickyPost reads it; the banner's click handlers
     * read it when tapped.
     */
    protected BasePostModel currentPost = null;
    /**
     * Read once when the activity object is constructed, not refreshed later.
     */
    public TranslateModel translations = MainApplication.getTranslateModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Builds the activity component and injects this activity; preferences and eventBus must
        // be filled here because onStart and all storage helpers use them.
        BaseComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .build()
                .injectActivity(this);

        //initialize member variables
        activityContext = this;
    }

    /**
     * Detaches the banner only if it is still attached, then clears stickyView so a later
     * showStickyPost inflates a fresh one.
     */
    private void removeStickyView(LinearLayout stickyLayout) {
        ViewGroup stickyViewContainer = (ViewGroup)stickyLayout.getParent();
        if (stickyViewContainer != null) {
            stickyViewContainer.removeView(stickyLayout);
        }

        stickyView = null;
    }

    /**
     * Read-modify-write of the whole stored list: loads, appends and reserializes, with no
     * duplicate check, so adding the same comment twice stores it twice.
     */
    public void addComment(CommentAdapterModel comment){
        ArrayList<CommentAdapterModel> comments;
        comments = getComments();
        comments.add(comment);
        preferences.putString("commentsList",gson.toJson(comments));
    }

    /**
     * Records a post id as already shown so its banner is not offered again. Ids already present
     * are skipped, e.g. stored [3,7]: adding 5 gives [3,7,5], while adding 7 leaves [3,7].
     */
    public void addStickyPost(Integer postId) {
        if (!isStickyPost(postId)) {

            ArrayList<Integer> stickyPostIds = new ArrayList<>();
            SharedPreferences.Editor editor = preferences.edit();
            stickyPostIds.addAll(getStickyPostIds());
            stickyPostIds.add(postId);

            editor.putString("stickyPostId", gson.toJson(stickyPostIds));
            editor.apply();
        }
    }

    /**
     * A missing key (null) yields an empty list rather than null, so callers can iterate without
     * checks.
     */
    private ArrayList<Integer> getStickyPostIds() {
        String stickyPostIds = preferences.getString("stickyPostId", null);
        ArrayList<Integer> savedStickyPostIds;
        if (stickyPostIds != null) {
            Type type = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            savedStickyPostIds = gson.fromJson(stickyPostIds, type);
        } else {
            savedStickyPostIds = new ArrayList<>();
        }
        return savedStickyPostIds;
    }

    public void saveUser(UserModel userModel){
        preferences.putString("userModel",gson.toJson(userModel));
    }

    /**
     * When no user is stored, getUserModel returns a new UserModel, so this saves a fresh model
     * whose only set value is the flag.
     */
    public void setUserHasActivePackage(boolean hasActivePackage){
        UserModel userModel = getUserModel();
        userModel.setHasActivePackage(hasActivePackage);
        saveUser(userModel);
    }

    /**
     * An empty string means nothing stored; the fresh UserModel returned then is not written back.
     */
    public UserModel getUserModel(){
        String userJson = preferences.getString("userModel","");
        if (userJson.equalsIgnoreCase("")){
            return new UserModel();
        } else{
            return gson.fromJson(userJson, UserModel.class);
        }
    }

    public void saveCategories(ArrayList<CategoryModel> categories){
        preferences.putString("categoryModelList",gson.toJson(categories));
    }

    /**
     * Needs an action bar to exist, as setupToolbar installs one; otherwise getSupportActionBar
     * returns null.
     */
    public void setHomeAsUpEnabled(boolean enabled) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    /**
     * True only when both the token model held by MainApplication and the stored user report their
     * data as set.
     */
    public boolean isDataSet() {
        return MainApplication.getOauthTokenModel().isSetData() && getUserModel().isSetData();
    }

    public void saveOauthToken(OauthResponseModel oauthResponseModel){
        MainApplication.saveOauthTokenModel(oauthResponseModel);

    }

    /**
     * Calls setupToolbar first so toolbar is bound even if the subclass never did; the layout must
     * contain both the toolbar and its title view.
     */
    protected void setToolbarTitle(String title) {
        setupToolbar();

        TextView toolbarTitle = toolbar.findViewById(ViewIds.toolbarTitle);
        toolbarTitle.setText(title);
    }

    /**
     * Compares intValue because == on two Integer objects compares references, which fails for
     * equal values outside the boxed cache range.
     */
    protected boolean isStickyPost(Integer postId) {
        ArrayList<Integer> stickyPostIds = getStickyPostIds();
        for (Integer stickyPostId : stickyPostIds) {
            if (stickyPostId.intValue() == postId.intValue()) return true;
        }
        return false;
    }

    /**
     * Reads categoryIdList, a different key from categoryModelList that saveCategories writes;
     * true only when the key exists and its parsed list is non-empty.
     */
    public boolean hasCategories() {
        String categoryIds = preferences.getString("categoryIdList", null);
        return categoryIds != null && getCategoryIds().size() > 0;
    }

    /**
     * Each getBookmarks call reparses the stored JSON, and the loop returns on the first id match.
     */
    public boolean isBookmarked(int postId) {
        if(getBookmarks().size() > 0){
            for(BasePostModel bookmark : getBookmarks()){
                if(bookmark.getId()==postId)
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the first stored comment with a matching id, or null when none matches or nothing is
     * stored.
     */
    public CommentAdapterModel findCommentById(int commentId) {
        if(getComments().size() > 0){
            for(CommentAdapterModel comment : getComments()){
                if (comment.getId() == commentId)
                    return comment;
            }
        }
        return null;
    }

    /**
     * The built-in title is hidden because setToolbarTitle writes the title into the toolbar's own
     * TextView.
     */
    protected void setupToolbar() {
        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // The null check guards every call on the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setHomeAsUpIndicator(GlideDefaults.homeAsUpIndicator);
        }
    }

    /**
     * Shows a banner for currentPost unless its id is already recorded in the sticky list.
     */
    public void showStickyPost() {
        try {

            if (!isStickyPost(currentPost.getId())) {
                FrameLayout rootView = findViewById(getContentViewId());
                if(stickyView == null) {
                    LayoutInflater layoutInflater = getLayoutInflater();
                    // inflate with a non-null root attaches the layout to that root and returns
                    // the root, so the later findViewById calls search the whole container.
                    stickyView = layoutInflater.inflate(LayoutIds.stickyPost, rootView);
                }
                final LinearLayout stickyLayout = stickyView.findViewById(ViewIds.stickyPostLayout);
                final View hideStickyLayoutButton = stickyView.findViewById(ViewIds.stickyPostCloseButton);
                final ImageView postStickyImageView = stickyView.findViewById(ViewIds.stickyPostImage);
                final TextView postStickyText = stickyView.findViewById(ViewIds.stickyPostText);
                final TextView postStickyTitle = stickyView.findViewById(ViewIds.stickyPostTitle);

                // Tapping records the id so the banner stays gone, removes it, then posts
                // OpenPostEvent, which onOpenPostEvent turns into a PostActivity launch.
                stickyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (currentPost != null) {
                            addStickyPost(currentPost.getId());
                            removeStickyView(stickyLayout);
                            EventBus.getDefault().post(new OpenPostEvent(currentPost.getId()));
                        }
                    }
                });

                // Closing also records the id, so a dismissed post is not offered again on a later
                // StickyPostEvent.
                hideStickyLayoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addStickyPost(currentPost.getId());
                        removeStickyView(stickyLayout);
                    }
                });

                postStickyText.setText(translations.getmMainActivityStickyPostTitle());
                postStickyTitle.setText(currentPost.getTitle());

                Glide.with(getBaseContext())
                        .load(currentPost.getImage())
                        .placeholder(GlideDefaults.placeholder)
                        .into(postStickyImageView);
            }
        } catch (Exception ex) {
            // Any failure while building the banner is only logged; the screen keeps working
            // without it.
            Logger.logError(ex);
        }
    }

    /**
     * Called by networkReceiver only after a disconnect was seen; it dismisses the shared
     * no-internet snackbar if one exists.
     */
    public void onNetworkConnected() {

        if (NoInternetSnackbar.getSnackbar() != null) {
            NoInternetSnackbar.getSnackbar().dismiss();
        }
    }

    public abstract void onNetworkDisconnected();

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already-registered subscriber registers again, hence the check.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        // receiverRegistered pairs this with onStop, because unregisterReceiver throws for a
        // receiver that is not registered.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, so no bus event reaches a stopping activity.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onStop();

        if (receiverRegistered) {
            unregisterReceiver(networkReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * The container the sticky banner is added to; findViewById's result is treated as a
     * FrameLayout, so an override must return such a view.
     */
    public int getContentViewId() {
        return android.R.id.content;
    }

    public void openAddComment(SendCommentBundleModel bundleModel){
        Intent addCommentActivity = new Intent(this, AddCommentActivity.class);
        Bundle bundle = new Bundle();

        bundle.putParcelable("commentBundleModel", bundleModel);
        addCommentActivity.putExtras(bundle);

        startActivity(addCommentActivity);
    }

    /**
     * Passing null for backStackName replaces without a back-stack entry, so Back will not restore
     * the previous fragment.
     */
    public void replaceFragment(Fragment fragmentToReplace, String backStackName, int fragmentContainer) {

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(fragmentContainer, fragmentToReplace);

        if(backStackName!=null)
            fragmentTransaction.addToBackStack(backStackName);

        fragmentTransaction.commit();
    }

    protected void shareText(String subject, String text) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser uses the subject as its title, and the event is tracked with the shared text
        // as its value.
        startActivity(Intent.createChooser(sharingIntent, subject));

        EventTracker.trackEvent("News Share", text);
    }

    public void openUrl(String url) {
        Intent goToLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the viewer open in its own task instead of on top of this one.
        goToLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(goToLinkIntent);
    }

    /**
     * Starts the target first, then finishes this activity only when asked; the other open methods
     * below follow the same pattern.
     */
    public void openAddUserPostActivity(boolean shouldDestroyCurrentActivity){
        Intent activityAddUserPost = new Intent(BaseActivity.this, AddUserPostActivity.class);
        startActivity(activityAddUserPost);

        if (shouldDestroyCurrentActivity){
            this.finish();
        }
    }

    public void openMainActivity(boolean shouldDestroyCurrentActivity){
        Intent activityMain = new Intent(BaseActivity.this, MainActivity.class);
        startActivity(activityMain);

        if (shouldDestroyCurrentActivity){
            this.finish();
        }
    }

    public void openPaymentActivity(boolean shouldDestroyCurrentActivity){
        Intent activityPayment = new Intent(BaseActivity.this, PaymentActivity.class);
        startActivity(activityPayment);

        if (shouldDestroyCurrentActivity){
            this.finish();
        }
    }

    public void openResetPasswordActivity(boolean shouldDestroyCurrentActivity){
        Intent activityResetPassword = new Intent(BaseActivity.this, ResetPasswordActivity.class);
        startActivity(activityResetPassword);

        if (shouldDestroyCurrentActivity){
            this.finish();
        }
    }

    public void openSignInActivity(boolean shouldDestroyCurrentActivity){
        Intent activityMain = new Intent(BaseActivity.this, SignInActivity.class);
        startActivity(activityMain);

        if (shouldDestroyCurrentActivity){
            finish();
        }
    }

    public void openSignUpActivity(boolean shouldDestroyCurrentActivity){
        Intent activityMain = new Intent(BaseActivity.this, SignUpActivity.class);
        startActivity(activityMain);

        if (shouldDestroyCurrentActivity){
            this.finish();
        }
    }

    public void openUpdateActivity(boolean shouldDestroyCurrentActivity){
        Intent activityMain = new Intent(BaseActivity.this, UpdateActivity.class);
        startActivity(activityMain);

        if (shouldDestroyCurrentActivity){
            this.finish();
        }
    }

    public void openWelcomeActivity(){
        Intent activityWelcome = new Intent(getApplicationContext(), WelcomeActivity.class);
        // The three flags clear the whole task, so the welcome screen becomes the only activity
        // and Back leaves the app.
        activityWelcome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(activityWelcome);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillingEvent(BillingEvent event) {
        // Runs on the main thread; showToast shows the event's message.
        showToast(event.getMessage());
    }

    /**
     * Toggles a bookmark: an unknown id is appended, a known one is removed. E.g. stored ids [4,9]
     * with event post 9 gives [4] and the remove message, then the list is saved and
     * BookmarksChangedEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkEvent(BookmarkChangedEvent event) {

        ArrayList<BasePostModel> bookmarks = getBookmarks();

        BasePostModel postForModify = event.getPost();

        // A null post or id 0 is ignored entirely: no toast, no save and no event.
        if (postForModify != null && postForModify.getId() != 0) {
            String message ;
            int bookmarkToDeleteIndex = -1;
            for (int i = 0; i < bookmarks.size(); i++) {
                if (postForModify.getId() == bookmarks.get(i).getId()) {
                    bookmarkToDeleteIndex = i;
                    break;
                }
            }

            if (bookmarkToDeleteIndex == -1) {
                bookmarks.add(postForModify);
                message = translations.getmSuccessAddPostInBookmark();
            } else {
                // Clears the flag on the event's post object, not on the stored copy that is
                // removed.
                postForModify.setBookmarks(false);
                bookmarks.remove(bookmarkToDeleteIndex);
                message = translations.getmSuccessRemovePostInBookmark();
            }

            showToast(message);
            preferences.putString("bookmarksList", gson.toJson(bookmarks));
            EventBus.getDefault().post(new BookmarksChangedEvent());
        }
    }

    @Subscribe
    public void onEventBus(NoSubscriberEvent event) {
        Logger.logDebug("onEventBus");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageOfTheDayEvent(ImageOfTheDayEvent event) {
        // MAIN mode already delivers on the UI thread, so runOnUiThread runs this block
        // immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent galleryActivity = new Intent(BaseActivity.this, GalleryActivity.class);
                bundle = new Bundle();
                bundle.putInt("imageOfTheDayId", event.getImageId());
                galleryActivity.putExtras(bundle);
                startActivity(galleryActivity);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPostEvent(OpenPostEvent event) {
        Intent postActivity = new Intent(this, PostActivity.class);
        bundle = new Bundle();
        // Sends the post id and two display flags from the event, under the keys PostActivity
        // reads.
        bundle.putInt("postIdKey", event.getPostId());
        bundle.putBoolean("isPostKey", event.isPostKey());
        bundle.putBoolean("isShowTitle", event.isShowTitle());
        postActivity.putExtras(bundle);
        startActivity(postActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObvoTorEvent(ObvoTorEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent obvoTorActivity = new Intent(BaseActivity.this, ObvoTorActivity.class);
                bundle = new Bundle();
                bundle.putInt("obvoTorIdKey", event.getObvoTorId());
                obvoTorActivity.putExtras(bundle);
                startActivity(obvoTorActivity);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchTagEvent(SearchTagEvent event) {
        Intent searchActivity = new Intent(this, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchTagKey", event.getTag().getTitle());
        searchActivity.putExtras(bundle);
        startActivity(searchActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceUnavailableEvent(ServerErrorEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent serviceUnavailableIntent = new Intent(BaseActivity.this, ServiceUnavailableActivity.class);
                serviceUnavailableIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(serviceUnavailableIntent);

                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSharePostEvent(SharePostEvent event) {
        shareText(event.getSubject(), event.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickyPostEvent(StickyPostEvent event) {
        currentPost = new BasePostModel(event.getId(), event.getTitle(), event.getImage());
        showStickyPost();
    }

    /**
     * Can be called from any thread; the toast is always shown on the UI thread.
     */
    protected void showToast(final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.show(message);
            }
        });
    }

    /**
     * Empty default means nothing stored, which yields an empty list instead of parsing.
     */
    public ArrayList<BasePostModel> getBookmarks(){
        String bookmarks = preferences.getString("bookmarksList","");
        ArrayList<BasePostModel> bookmarksArray = new ArrayList<>();

        if(!bookmarks.equals(""))
            bookmarksArray = gson.fromJson(bookmarks,new TypeToken<ArrayList<BasePostModel>>(){}.getType());

        return bookmarksArray;
    }

    /**
     * Returns a raw list that holds Integers; a missing key gives an empty list.
     */
    public ArrayList getCategoryIds(){
        String saved = preferences.getString("categoryIdList", null);
        ArrayList<Integer> categoriesArray;
        if(saved != null) {
            Type type = new TypeToken<ArrayList<Integer>>(){}.getType();
            categoriesArray = gson.fromJson(saved, type);
        } else {
            categoriesArray = new ArrayList<>();
        }

        return categoriesArray;
    }

    /**
     * Same shape as getCategoryIds, but parses CategoryModel objects from the key saveCategories
     * writes.
     */
    public ArrayList getCategoryModels(){
        String saved = preferences.getString("categoryModelList",null);
        ArrayList<CategoryModel> categoriesArray;
        if(saved != null) {
            Type type = new TypeToken<ArrayList<CategoryModel>>(){}.getType();
            categoriesArray = gson.fromJson(saved, type);
        } else {
            categoriesArray = new ArrayList<>();
        }

        return categoriesArray;
    }

    /**
     * Same empty-string convention as getBookmarks; addComment and findCommentById build on this.
     */
    public ArrayList<CommentAdapterModel> getComments(){
        String commentsJson = preferences.getString("commentsList","");
        ArrayList<CommentAdapterModel> commentsList = new ArrayList<>();

        if(!commentsJson.equals(""))
            commentsList = gson.fromJson(commentsJson,new TypeToken<ArrayList<CommentAdapterModel>>() {}.getType());

        return commentsList;
    }

    /**
     * Listens for connectivity broadcasts, finds the network info extra and maps its state to the
     * activity's callbacks.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Get extra data included in the Intent
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    if (key.equals(android.net.ConnectivityManager.EXTRA_NETWORK_INFO)) {
                        // The loop scans all keys but acts only on the network info entry.
                        NetworkInfo networkInfo = (NetworkInfo) bundle.get(key);
                        if (networkInfo != null) {
                            String networkState = networkInfo.getState().name();

                            //No Connection
                            if (networkState.equals(NetworkInfo.State.DISCONNECTED.toString())) {
                                wasDisconnected = true;
                                onNetworkDisconnected();
                            }

                            //Connected
                            if(networkState.equals(NetworkInfo.State.CONNECTED.toString()) && wasDisconnected){
                                wasDisconnected=false;
                                onNetworkConnected();
                            }
                        }

                    }
                }
            }
        }
    };

    /**
     * Per-activity flag, false at start; set on disconnect and cleared when the connection
     * returns.
     */
    private boolean wasDisconnected;
    /**
     * Tracks whether networkReceiver is currently registered, so onStart and onStop each act once.
     */
    private boolean receiverRegistered;
}

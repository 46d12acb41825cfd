/*
 * Shows one post: the post id from the launching intent drives two separate loads, a presenter
 * call that returns the post model and a WebView request for the post body. When the presenter
 * calls onPostResult, the model is stored in the post field and renderPost fills the header,
 * image, tags, related posts, banners and comments, or shows a premium prompt when the post is
 * locked. When the page finishes loading, the saved zoom is pushed to the page and the page script
 * is asked for its zoom limits, which come back through ZoomJsBridge.receiveZoom and set up the
 * font seek bar. Comment like, dislike and add events arrive through EventBus subscriber methods
 * marked for main-thread delivery. Most view updates are wrapped in runOnUiThread, so callbacks
 * posted from any thread reach the views on the main thread.
 */
package rs.belnerel.post.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.GlideException;
import app.ui.binding.DetailScreenBinding;

import app.analytics.EventTracker;
import app.comment.ui.CommentAdapter;
import app.common.WebViewUtils;
import app.likedislike.LikeDislikeListener;
import app.likedislike.LikeDislikePresenter;
import app.network.NetworkUtils;
import app.utils.ColorUtils;
import app.utils.PlacementKeys;
import ui.adapters.PostListAdapter;
import ui.adapters.TagListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import logging.Logger;

import resources.GlideDefaults;
import resources.MenuResources;
import res.ViewIds;

import com.bumptech.glide.request.RequestListener;
import events.AddCommentEvent;
import events.BookmarkChangedEvent;
import events.DislikeCommentEvent;
import events.LikeCommentEvent;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import modules.ActivityModule;
import postcomponents.DaggerPostComponent;
import postmodules.PostModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rs.belnerel.MainApplication;
import rs.belnerel.comment.ui.activities.CommentActivity;
import rs.belnerel.core.api.models.response.banner.MobileBannerModel;
import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;
import rs.belnerel.core.api.models.response.post.PostModel;
import rs.belnerel.core.ui.activities.base.BaseProgressActivity;
import rs.belnerel.core.utils.bundle.models.CommentBundleModel;
import rs.belnerel.core.utils.bundle.models.NotificationBundleModel;
import rs.belnerel.core.utils.bundle.models.SendCommentBundleModel;
import rs.belnerel.welcome.ui.activities.WelcomeActivity;

public class PostActivity extends BaseProgressActivity implements LikeDislikeListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Set from outside through PostActivityInjector.setConnectivityHelper.
     */
    NetworkUtils connectivityHelper;

    
    /**
     * Inflated in onCreate; every view field below is copied from it in bindViews, so those fields
     * stay null until bindViews runs.
     */
    private DetailScreenBinding binding;

    private NestedScrollView scrollView;
    private LinearLayout loadingView;
    private LinearLayout contentView;
    private ProgressBar commentsProgress;
    private LinearLayout contentLayout;
    private LinearLayout categoryLayout;
    private TextView categoryText;
    private LinearLayout premiumCard;
    private TextView commentCountText;
    private TextView titleText;
    private ImageView iconImage;
    private LinearLayout imageSourceLayout;
    private TextView imageSourceText;
    private LinearLayout statusLayout;
    private WebView webView;
    private LinearLayout premiumContainer;
    private TextView premiumTitle;
    private TextView premiumDescription;
    private Button premiumSubmitButton;
    private TextView signInButton;
    private View separator;
    private LinearLayout tagsLayout;
    private TextView tagsTitle;
    private RecyclerView tagsRecyclerView;
    private TagListAdapter tagsAdapter;
    private View bottomDivider;
    private LinearLayout relatedLayout;
    private TextView relatedTitle;
    private RecyclerView relatedRecyclerView;
    private PostListAdapter relatedAdapter;
    private ImageView bannerImage;
    private Button sendCommentButton;
    private ProgressBar sendCommentProgress;
    private View divider;
    private LinearLayout commentsContainer;
    private TextView commentsText;
    private RecyclerView commentRecycler;
    private CommentAdapter commentAdapter;
    private FrameLayout commentsSection;
    private LinearLayout seekBarContainer;
    private TextView fontResizeText;
    private SeekBar zoomSeekBar;

    private MenuItem bookmarkItem;
    /**
     * Null until onPostResult stores the presenter's result; click handlers check it, while the
     * render helpers assume it is already set.
     */
    private PostModel post;

    private void readIntentExtras() {
        // Leaves the screen before any view is bound when offline, when there are no extras, or
        // when postIdKey is missing or 0 (getInt returns 0 for an absent key), so nothing is
        // loaded.
        if (!NetworkUtils.isOnline() || getIntent().getExtras() == null || getIntent().getExtras().getInt("postIdKey") == 0) {
            onBackPressed();
            return;
        }

        // Views must be bound first because setupWebView and loadWebPost use the webView field.
        bindViews();

        setupWebView();
        // Both flags are read here because renderPost and onCreateOptionsMenu depend on them.
        isPostKey = getIntent().getExtras().getBoolean("isPostKey", true);
        showTitle = getIntent().getExtras().getBoolean("isShowTitle", false);
        loadWebPost(getIntent().getExtras().getInt("postIdKey"));
    }

    private void loadWebPost(int id) {
        // The presenter loads the post model while the WebView below fetches the rendered body for
        // the same id; the two finish independently.
        postPresenter.loadPost(id);
        Map<String, String> headers = new HashMap<>();
        // The id replaces the placeholder path segment and the whole URL is lowercased; for id 42
        // the path ends in /post/42.
        String url = "https://news-portal.example/api/1.0/web-view/post/newsId".replace("newsId", String.valueOf(id))
                .toLowerCase();
        // The Authorization header is added only when isDataSet() is true, built by placing the
        // stored access token after "Bearer ".
        if (isDataSet()) {
            headers.put("Authorization", "Bearer %s".replace("%s", MainApplication.getOauthTokenModel().getAccessToken()));
        }
        webView.loadUrl(url, headers);
    }

    private void handleSeekBar() {
        // Each call flips the panel between shown and hidden and installs a fresh listener,
        // replacing the previous one.
        try {
            seekBarContainer.setVisibility(seekBarContainer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // Seek bar positions start at 0, so zoomMin is added back to get the page
                        // zoom value; this unsnapped value is what gets saved and later restored
                        // as savedSeekProgress. It runs for programmatic changes as well as drags,
                        // since fromUser is not checked.
                        int value = progress + zoomMin;
                        preferences.putInt("seekBarProgress", value);

                        // round down to a multiple of the zoom step
                        int snap = (value / zoomStep) * zoomStep;

                        zoomBridge.applyZoom(snap);

                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception e) {
            Logger.error("handleSeekBar %s", e.getMessage());
        }
    }

    private void bindViews() {
        scrollView = binding.scrollView;
        loadingView = binding.progressLayout;
        contentView = binding.containerLayout;
        commentsProgress = binding.rightPanel.progressBar;
        contentLayout = binding.dataItemBinding.getRoot();
        categoryLayout = binding.dataItemBinding.sectionA.getRoot();
        categoryText = binding.dataItemBinding.sectionA.label;
        premiumCard = binding.dataItemBinding.sectionB.getRoot();
        commentCountText = binding.dataItemBinding.subtitle;
        titleText = binding.dataItemBinding.title;
        iconImage = binding.iconImage;
        imageSourceLayout = binding.footerLayout;
        imageSourceText = binding.footerText;
        statusLayout = binding.statusLayout;
        webView = binding.webView;
        premiumContainer = binding.keyItemBinding.getRoot();
        premiumTitle = binding.keyItemBinding.titleText;
        premiumDescription = binding.keyItemBinding.messageText;
        premiumSubmitButton = binding.keyItemBinding.confirmButton;
        signInButton = binding.keyItemBinding.cancelText;
        separator = binding.separatorView;
        tagsLayout = binding.actionsLayout;
        tagsTitle = binding.headerText;
        tagsRecyclerView = binding.recyclerView;
        bottomDivider = binding.divider;
        relatedLayout = binding.detailsLayout;
        relatedTitle = binding.captionText;
        relatedRecyclerView = binding.listView;
        bannerImage = binding.valueItemBinding.image;
        sendCommentButton = binding.leftPanel.actionButton;
        sendCommentProgress = binding.leftPanel.progressBar;
        divider = binding.bottomDivider;
        commentsContainer = binding.buttonsLayout;
        commentsText = binding.labelText;
        commentRecycler = binding.historyList;
        commentsSection = binding.rightPanel.getRootFrame();
        seekBarContainer = binding.extrasLayout;
        fontResizeText = binding.progressText;
        zoomSeekBar = binding.seekBar;

        // Clicking the comments bar opens comments only for a loaded, unlocked post; tapping the
        // content area hides the zoom panel.
        binding.buttonsLayout.setOnClickListener(this::onCommentsLayoutClick);
        sendCommentButton.setOnClickListener(this::onSendCommentClick);
        contentView.setOnClickListener(this::onContentClick);
        signInButton.setOnClickListener(this::onSignInClick);

        // Any scroll of the outer view hides the zoom panel through onScrollChange.
        scrollView.setOnScrollChangeListener(this);
    }

    private void onCommentsLayoutClick(View v) {
        openCommentsIfUnlocked();
    }

    private void onSendCommentClick(View v) {
        sendComment();
    }

    private void onContentClick(View v) {
        hideSeekBar();
    }

    private void onSignInClick(View v) {
        onLoginRequired();
    }

    private void onBannerClick(MobileBannerModel banner, View v) {
        openUrl(banner.getUrl());
    }

    private void onShowCommentsClick(View v) {
        openComments();
    }

    /**
     * Returning true consumes the long press, so the WebView shows no selection or context menu.
     */
    private static boolean onWebLongClick(View v) {
        return true;
    }

    private void onPremiumSubmitClick(View v) {
        openPaymentActivity(false);
    }

    private void openCommentsIfUnlocked() {
        // Nothing happens until a post is loaded, and locked posts never open their comments from
        // here.
        if (post == null || post.isLocked())
            return;
        openComments();
    }

    private void hideSeekBar() {
        seekBarContainer.setVisibility(View.GONE);
    }

    private void onLoginRequired() {
        // The sign-in screen opens only when isDataSet() is false.
        if (!isDataSet())
            openSignInActivity(false);
    }

    private void sendComment() {
        if (post == null)
            return;

        SendCommentBundleModel bundleModel = new SendCommentBundleModel();
        bundleModel.setParentId(post.getId());
        openAddComment(bundleModel);
    }

    private void openComments() {
        try {
            if (post != null) {
                // The comment screen opens only with at least one comment and a nonzero id; a
                // count of exactly 0 shows a toast, and any other case does nothing.
                if (post.getCommentCount() > 0 && post.getId() != 0) {
                    Intent intent = new Intent(this, CommentActivity.class);
                    // Replaces the inherited bundle field with one carrying the post's header data
                    // for the comment screen.
                    bundle = new Bundle();
                    bundle.putParcelable("commentBundleModel", new CommentBundleModel(post.getId(), post.getCategoryTitle(), post.getCategoryRgbColor(), post.getCommentCount(), post.getTitle(), post.getAuthor(), post.getSource(), post.getTime()));
                    intent.putExtras(bundle);

                    startActivity(intent);

                } else if (post.getCommentCount() == 0) {
                    showToast(translations.getmPostActivityNoCommentsText());
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    private void showBanners() {
        if (post.getMobileBanners().size() > 0) {
            for (MobileBannerModel mobileBannerModel : post.getMobileBanners()) {
                // Only banners whose position matches the bottom placement are shown; if several
                // match, each reloads the same bannerImage and replaces its click listener, so the
                // last match wins.
                if (mobileBannerModel.getPositionId().equals(PlacementKeys.bottom)) {

                    if (mobileBannerModel.isImage()) {
                        Glide.with(getBaseContext())
                                .load(mobileBannerModel.getImage())
                                .listener((RequestListener<Drawable>) new RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                                        bannerImage.setAdjustViewBounds(false);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
                                    }

                                    public boolean onDrawableReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        bannerImage.setAdjustViewBounds(true);
                                        return false;
                                    }

                                })
                                .placeholder(GlideDefaults.bannerPlaceholder)
                                .fitCenter()
                                .into(bannerImage);
                    } else if (mobileBannerModel.isVideo()) {

                    }

                    bannerImage.setOnClickListener(v -> onBannerClick(mobileBannerModel, v));
                    bannerImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * bookmarkItem is set only in onCreateOptionsMenu; the guards return early for unloaded posts
     * or non-post screens.
     */
    private void updateBookmarkIcon() {
        if (post == null || post.getId() == 0 || !isPostKey)
            return;

        // The icon follows isBookmarked for the current id, so this is run again after the
        // bookmark item posts its change event.
        bookmarkItem.setIcon(isBookmarked(post.getId()) ? GlideDefaults.bookmarkedIcon : GlideDefaults.bookmarkIcon);
    }

    private void showComments(final List comments) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new adapter and layout manager are created on every call; nested scrolling is
                // turned off so the list scrolls with the outer NestedScrollView instead of on its
                // own.
                commentAdapter = new CommentAdapter(comments, PostActivity.this);
                commentRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
                commentRecycler.setNestedScrollingEnabled(false);
                commentRecycler.setAdapter(commentAdapter);
            }
        });
    }

    private void showCommentInfo() {
        // The section follows isCommentsAllowed, but the list and its frame appear only when the
        // model carries comments.
        commentsContainer.setVisibility(post.isCommentsAllowed() ? View.VISIBLE : View.GONE);
        // The count replaces %s in the translated text, so "%s comments" with 12 comments reads
        // "12 comments".
        commentsText.setText(translations.getmPostActivityCommentsText().replace("%s", post.getCommentCount() + ""));
        if (post.getCommentAdapterModel().size() > 0) {
            showComments(post.getCommentAdapterModel());
            commentRecycler.setVisibility(View.VISIBLE);
            commentsSection.setVisibility(View.VISIBLE);
        }
    }

    private void showCategoryInfo() {
        if (isPostKey) {
            // The category chip appears only for a non-empty title, tinted with the category
            // color; the title and comment count are always set on post screens.
            if (post.getCategoryTitle() != null && !post.getCategoryTitle().equals("")) {
                categoryLayout.setBackground(ColorUtils.createBackground(post.getCategoryRgbColor()));
                categoryText.setText(post.getCategoryTitle());
                categoryLayout.setVisibility(View.VISIBLE);
            }
            commentCountText.setText(post.getCommentCountText());
            titleText.setText(post.getTitle());
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showImageSource() {
        // Shown only on post screens with a non-empty source, as the translated label followed
        // directly by the source text.
        if (!post.getImageSource().equals("") && isPostKey) {
            imageSourceText.setText(translations.getmPostActivityImageSourceText() + post.getImageSource());
            imageSourceLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showRelatedPosts() {
        // The section and its divider appear only when there is at least one related post.
        if (post.getRelatedPosts().size() > 0) {
            relatedTitle.setText(translations.getmPostActivityRelatedPostText());
            showRelatedAdapter(post.getRelatedPosts());
            relatedLayout.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    private void showRelatedAdapter(final List relatedPosts) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                relatedAdapter = new PostListAdapter(relatedPosts, getBaseContext());
                // Related posts scroll horizontally, and nested scrolling is off so the outer view
                // keeps vertical scrolling.
                relatedRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
                relatedRecyclerView.setNestedScrollingEnabled(false);
                relatedRecyclerView.setAdapter(relatedAdapter);
            }
        });
    }

    private void showTags(final List tags) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tagsAdapter = new TagListAdapter(tags);
                tagsRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
                tagsRecyclerView.setNestedScrollingEnabled(false);
                tagsRecyclerView.setAdapter(tagsAdapter);
            }
        });
    }

    private void showTagsSection() {
        // The tags section stays hidden when the post has no tags.
        if (post.getTagModels().size() > 0) {
            tagsTitle.setText(translations.getmTagsText());
            showTags(post.getTagModels());
            tagsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void renderPost() {
        // The toolbar shows the post title when isShowTitle was passed as true, otherwise the
        // category title.
        setToolbarTitle(showTitle ? post.getTitle() : post.getCategoryTitle());

        fontResizeText.setText(translations.getmFontResizeText());

        showCategoryInfo();

        // The header image is loaded only on post screens.
        if (isPostKey) {
            Glide.with(getBaseContext())
                    .load(post.getImage())
                    .placeholder(GlideDefaults.postPlaceholder).into(iconImage);
            iconImage.setVisibility(View.VISIBLE);
        }

        showImageSource();

        // A locked post gets only the premium prompt; tags, related posts, comments, banners and
        // the status row are set up only for unlocked posts on post screens.
        if (post.isLocked()) {
            showPremiumPrompt();
        } else if (!post.isLocked() && isPostKey) {
            showTagsSection();
            showRelatedPosts();
            showCommentInfo();

            // The separator is hidden only when there are neither related posts nor banners.
            if (post.getRelatedPosts().size() == 0 && post.getMobileBanners().size() == 0) {
                separator.setVisibility(View.GONE);
            }

            showBanners();

            sendCommentButton.setText(translations.getmPostActivitySendCommentBtnText());

            // The show-comments button lives inside commentsSection, so it is looked up there
            // rather than bound in bindViews.
            Button showCommentsBtn = commentsSection.findViewById(ViewIds.showCommentsButton);
            showCommentsBtn.setText(translations.getmPostActivityShowCommentBtnText());
            showCommentsBtn.setOnClickListener(this::onShowCommentsClick);

            statusLayout.setVisibility(View.VISIBLE);
        }

        // The comments spinner is hidden on every path, locked or not.
        commentsProgress.setVisibility(View.GONE);

        EventTracker.trackEvent("News Visit", post.getTitle());
    }

    private void setupWebView() {
        // The bridge must exist before the page loads, because the page-loaded callback and the
        // seek bar listener call it; page script reaches it under the name "handler".
        zoomBridge = new ZoomJsBridge(getApplication(), webView);
        webView.addJavascriptInterface(zoomBridge, "handler");


        webView.setWebViewClient(new PageLoadWebViewClient(new OnPageLoadedListener() {
            @Override
            public void onPageLoaded() {
                // On each page load the saved zoom is applied first, then the page is asked for
                // its limits, which come back through receiveZoom; the presenter is notified last.
                zoomBridge.applyZoom(savedSeekProgress);
                zoomBridge.requestZoom();
                postPresenter.onPageLoaded();
            }
        }));
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript must stay enabled for the bridge and the zoom calls to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // WebView zoom is turned off, so text size changes only through the seek bar and the
        // page's setZoom call.
        webView.getSettings().setSupportZoom(false);
        webView.setHapticFeedbackEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // LOAD_NO_CACHE makes each load fetch the page again rather than reuse a cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);


        webView.setOnLongClickListener(v -> {
            return onWebLongClick(v);
        });
        // Long presses are consumed by the listener above, and long-clicking is disabled as well.
        webView.setLongClickable(false);
    }

    private void showPremiumPrompt() {
        // The card takes the category color, like the category chip in the header.
        premiumCard.setBackground(ColorUtils.createBackground(post.getCategoryRgbColor()));
        premiumCard.setVisibility(View.VISIBLE);
        premiumTitle.setText(translations.getmPostActivityPremiumPostTitleText());
        premiumDescription.setText(translations.getmPostActivityPremiumPostDescriptionText());
        premiumSubmitButton.setText(translations.getmPostActivityPremiumPostSubmitBtnText());
        premiumSubmitButton.setOnClickListener(this::onPremiumSubmitClick);

        // The sign-in link appears only when isDataSet() is false; because onResume calls this
        // method again for locked posts, the link is refreshed after returning from another
        // screen.
        if (!isDataSet()) {
            signInButton.setText(translations.getmPostActivityPremiumPostSignInText());
            signInButton.setVisibility(View.VISIBLE);
        } else {
            signInButton.setVisibility(View.GONE);
        }

        premiumContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onLikeDislikeResult(final LikeDislikeModel model) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast reflects only the status flag of the result.
                if (model.isStatus()) {
                    showToast(translations.getmSuccessLikeOrDislikeText());
                } else {
                    showToast(translations.getmFailureLikeOrDislikeText());
                }
            }
        });
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        seekBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPostResult(final PostModel post) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is set on the main thread before renderPost, which reads it
                // throughout.
                PostActivity.this.post = post;
                renderPost();
            }
        });
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentEvent(AddCommentEvent event) {
        SendCommentBundleModel model = event.getModel();
        // The parent id is overwritten with the current post's id before the add-comment screen
        // opens.
        model.setParentId(post.getId());
        openAddComment(model);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDislikeCommentEvent(DislikeCommentEvent event) {
        // The presenter receives only the comment id, while the whole comment is then passed to
        // addComment.
        postPresenter.dislikeComment(event.getComment().getId());
        addComment(event.getComment());
    }

    /**
     * A like event likes the comment through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeCommentEvent(LikeCommentEvent event) {
        postPresenter.likeComment(event.getComment().getId());
        addComment(event.getComment());
    }

    @Override
    public void onFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed load closes the screen the same way the back button does, including the
                // notification path.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with a notification model whose enabled flag is true, back
        // starts WelcomeActivity and finishes this screen; otherwise the default back behavior
        // applies.
        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("notificationModel") != null) {
            if (((NotificationBundleModel) getIntent().getExtras().getParcelable("notificationModel")).getEnabled()) {
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set before injection and before readIntentExtras, which
        // binds views from it.
        binding = DetailScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must run before readIntentExtras, which starts the presenter.
        DaggerPostComponent.builder().activityModule(new ActivityModule(this)).postModule(new PostModule(this)).build().inject(this);
        // The last saved zoom value, or 100 when none was saved, is applied to the page once it
        // loads.
        savedSeekProgress = preferences.getInt("seekBarProgress", 100);
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.postMenu, menu);
        // The bookmark item is hidden on non-post screens; its reference is kept for later icon
        // updates.
        menu.findItem(ViewIds.bookmark).setVisible(isPostKey);
        bookmarkItem = menu.findItem(ViewIds.bookmark);
        updateBookmarkIcon();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The webView field is null when readIntentExtras left early; otherwise the view is
        // detached from its parent and cleared before it is destroyed.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        // The presenter is detached after the activity's own teardown.
        postPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == ViewIds.fontSize) {
            handleSeekBar();
        } else if (item.getItemId() == ViewIds.bookmark) {
            // The bookmark change is broadcast with the current post, then the icon is refreshed.
            EventBus.getDefault().post(new BookmarkChangedEvent(post));
            updateBookmarkIcon();
        } else if (item.getItemId() == ViewIds.share && post != null) {
            shareText(post.getTitle(), post.getWebLink());
        }
        // Every item is reported as handled, including ones not matched above.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the prompt again on each resume keeps the sign-in link in step with isDataSet().
        if (post != null && post.isLocked()) {
            showPremiumPrompt();
        }
    }

    /**
     * Package-visible so PostActivityInjector can set it; readIntentExtras uses it, so it must be
     * set before that runs.
     */
    LikeDislikePresenter postPresenter;

    
    /**
     * Both defaults are replaced from the intent extras in readIntentExtras.
     */
    private boolean isPostKey = true;
    private boolean showTitle = false;
    /**
     * zoomMin and zoomStep stay 0 until receiveZoom stores the page's limits; savedSeekProgress is
     * loaded in onCreate.
     */
    private int zoomMin = 0, zoomStep = 0, savedSeekProgress = 0;

    private ZoomJsBridge zoomBridge;

    // Receives the zoom limits from the page script and drives the page zoom
    public class ZoomJsBridge {
        /**
         * The WebView in which the zoom calls are evaluated.
         */
        private WebView webView;
        private Context context;

        public ZoomJsBridge(Context context, WebView webView) {
            this.webView = webView;
            this.context = context;
        }

        /**
         * Called by page script on a WebView thread, not the main thread, so the limits and the
         * seek bar are set on the main thread. Any missing key or malformed JSON is caught and
         * logged, leaving the previous limits in place.
         */
        @JavascriptInterface
        public void receiveZoom(String json) {
            try {
                JSONObject zoom = new JSONObject(json);

                int max = zoom.getInt("max");
                int min = zoom.getInt("min");
                int step = zoom.getInt("step");

                runOnUiThread(() -> {
                    zoomMin = min;
                    zoomStep = step;
                    // The bar runs from 0 to max minus min; with max 200, min 50 and a saved value
                    // of 100, the max becomes 150 and the progress 50, which matches a zoom of
                    // 100.
                    zoomSeekBar.setMax(max - zoomMin);
                    zoomSeekBar.incrementProgressBy(zoomStep);
                    // setProgress fixes the final position after the step increment, and once
                    // handleSeekBar has installed its listener, a changed position also saves and
                    // reapplies the zoom.
                    zoomSeekBar.setProgress(savedSeekProgress - zoomMin);
                });

            } catch (Exception e) {
                Logger.exception(e);
            }
        }

        public void requestZoom() {
            // Asks the page script for its zoom limits through a built "getZoom" call.
            String js = WebViewUtils.buildJsCall("getZoom");
            WebViewUtils.evaluateJs(webView, js);
        }

        public void applyZoom(int snappedZoom) {
            // The already snapped zoom is passed as the single argument of a "setZoom" call.
            String js = WebViewUtils.buildJsCall("setZoom", String.valueOf(snappedZoom));
            WebViewUtils.evaluateJs(webView, js);
        }
    }

}

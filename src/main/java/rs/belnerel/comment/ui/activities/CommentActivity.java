/*
 * Shows a post's comments in a tab pager and sends the votes made in the lists to a presenter.
 * onCreate inflates the layout, sets up the toolbar and builds the presenter, then reads the
 * comment bundle and finishes if it is absent. Like and dislike events arrive on the main thread,
 * record the voted comment in votedComment and ask the presenter to send the vote. The result
 * callback later reads that same field, so each result applies to the comment from the latest
 * event.
 */
package rs.belnerel.comment.ui.activities;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.comment.CommentLikeContract;
import app.comment.CommentLikePresenter;
import app.comment.CommentLikeView;
import app.comment.interactor.CommentLikeInteractor;
import app.comments2.CommentsFragment;
import app.network.NetworkUtils;
import app.ui.binding.TabsPagerBinding;
import app.utils.EventType;
import app.utils.NoInternetSnackbar;

import events.DislikeCommentEvent;
import events.LikeCommentEvent;

import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.NavigationModule;

import pager.TabPagerAdapter;

import rs.belnerel.comment.ui.adapters.models.CommentAdapterModel;
import rs.belnerel.core.api.models.response.likeDislikeComment.LikeDislikeModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.adapters.models.TabPageModel;
import rs.belnerel.core.utils.bundle.models.CommentBundleModel;

/**
 * Comments of a post in two tabs, newest first and most liked first, each a CommentsFragment;
 * votes cast in the lists are sent from here and stored once the server accepts them.
 */
public class CommentActivity extends BaseActivity implements CommentLikeView {
    private TabsPagerBinding binding;
    private CommentLikeContract likePresenter;
    /**
     * Set by each vote event and read when the result arrives; only the most recently voted
     * comment is kept.
     */
    private CommentAdapterModel votedComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabsPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.emptyState.toolbar);
        // The built-in title is hidden because the toolbar's own titleView shows the text set
        // below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.emptyState.titleView.setText(translations.getmCommentActivityToolbarTitleText());

        NavigationModule navigationModule = new NavigationModule();
        // The presenter is created before the bundle check, so it exists even when the activity
        // finishes right away.
        likePresenter = new CommentLikePresenter(this, new CommentLikeInteractor(ApiFactory.create(navigationModule).get(),
                ClientModule.create(navigationModule).get(), RequestBuilderFactory.create(navigationModule).get(), eventBus, new NetworkUtils(this)));

        CommentBundleModel bundleModel = getIntent().getExtras() == null ? null
                : getIntent().getExtras().getParcelable("commentBundleModel");
        // The return stops tab setup, which would otherwise hand a null bundle to both fragments.
        if (bundleModel == null) {
            finish();
            return;
        }
        List<TabPageModel> tabs = new ArrayList<>();
        // Both tabs get the same bundle and differ only in the order type: created for the first
        // tab, like for the second.
        tabs.add(new TabPageModel(translations.getmCommentActivityTabFirstTitleText(), commentsFragment(bundleModel, EventType.created)));
        tabs.add(new TabPageModel(translations.getmCommentActivityTabSecondTitleText(), commentsFragment(bundleModel, EventType.like)));
        binding.pager.setAdapter(new TabPagerAdapter(this, tabs));
        // attach links the tab strip to the pager, and each tab's label is read from the list by
        // its position.
        new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> tab.setText(tabs.get(position).getTitle())).attach();
    }

    private CommentsFragment commentsFragment(CommentBundleModel bundleModel, EventType orderType) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle arguments = new Bundle();
        // These keys name the post bundle and the order type inside the fragment's arguments.
        arguments.putParcelable("commentBundleModel", bundleModel);
        arguments.putSerializable("commentOrderTypeKey", orderType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeCommentEvent(LikeCommentEvent event) {
        votedComment = event.getComment();
        likePresenter.likeComment(votedComment.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDislikeCommentEvent(DislikeCommentEvent event) {
        votedComment = event.getComment();
        likePresenter.dislikeComment(votedComment.getId());
    }

    /**
     * The vote is stored only when the server accepted it.
     */
    @Override
    public void showLikeDislikeResult(LikeDislikeModel result) {
        // Runs on the UI thread because the result may be delivered from another thread; a false
        // status leaves the vote unsaved.
        runOnUiThread(() -> {
            if (result.isStatus()) {
                addComment(votedComment);
                showToast(translations.getmSuccessLikeOrDislikeText());
            } else {
                showToast(translations.getmFailureLikeOrDislikeText());
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // The server's text is ignored, so every failure shows the same translated message.
        showToast(translations.getmFailureLikeOrDislikeText());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(binding.pager);
    }
}

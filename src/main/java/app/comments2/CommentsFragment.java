/*
 * Lists one item's comments under a header built from its bundle model, loading them page by page
 * through the injected presenter. After injection, readArguments either pops the back stack or
 * binds the views and requests page 1. The presenter answers through showComments or onError, and
 * onScrollChange requests the next page at the bottom of the scroll. These three paths share the
 * isLoading, hasMore and page fields. The send button and AddCommentEvent both open
 * AddCommentActivity with this item's id as the parent.
 */
package app.comments2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import modules.ActivityModule;
import base.BaseFragment;
import app.ui.binding.ListScreenBinding;
import events.AddCommentEvent;
import commentsmodule.CommentsModule;
import commentspresenter.CommentsPresenter;
import commentspresenter.CommentsView;
import app.comment.ui.CommentAdapter;
import component.AppComponent;
import app.utils.ColorUtils;
import app.utils.EventType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.addComment.ui.activities.AddCommentActivity;
import rs.belnerel.core.utils.bundle.models.CommentBundleModel;
import rs.belnerel.core.utils.bundle.models.SendCommentBundleModel;

/**
 * Fragment that lists the comments of one item page by page and lets the user open the add-comment
 * screen; NestedScrollView.OnScrollChangeListener is implemented for the scroll callback that drives paging.
 */
public class CommentsFragment extends BaseFragment implements CommentsView,
        NestedScrollView.OnScrollChangeListener {

  /**
   * Package-private so CommentsInjector can assign it directly. loadComments and onDestroy use it
   * without a null check, so it must be set before readArguments runs.
   */
  CommentsPresenter presenter;

  private ListScreenBinding binding;

  private NestedScrollView scrollView;
  private LinearLayout headerContainer;
  private TextView headerTextView;
  private TextView subjectTextView;
  private TextView dateTextView;
  private TextView authorTextView;
  private TextView sourceTextView;
  private TextView commentTitleTextView;
  private Button sendButton;
  private RecyclerView commentsRecycler;
  private ProgressBar progressBar;

  private EventType orderType;
  private CommentBundleModel bundleModel;
  /**
   * The adapter gets this same list object in setupRecycler, so showComments only appends and
   * notifies; replacing the list would detach it from the adapter.
   */
  private List comments = new ArrayList<>();
  public CommentAdapter commentsAdapter;

  /**
   * Starts true because page 1 is requested during onCreateView, so no scroll request starts until
   * showComments or onError clears it.
   */
  private boolean isLoading = true;
  /**
   * Taken from the latest showComments call; once it is false, onScrollChange stops asking for
   * pages.
   */
  private boolean hasMore = true;
  /**
   * Pages start at 1 and are incremented once for each bottom-of-scroll load; a failed load steps
   * back, so the same page is asked for again.
   */
  private int page = 1;

  @Override
  public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
  ) {
   // attachToRoot is false because the fragment returns the root and the framework attaches it.
   binding = ListScreenBinding.inflate(
           inflater,
           container,
           false
   );

   AppComponent.builder()
           .activityModule(new ActivityModule(getActivity()))
           .commentsModule(new CommentsModule(this))
           .build()
           .inject(this);

   readArguments();

   return binding.getRoot();
  }

  @Override
  public void onDestroy() {
   super.onDestroy();

   presenter.onDestroy();
  }

  private void readArguments() {
   if (getArguments() != null && getArguments().getParcelable("commentBundleModel") != null
           && getArguments().getSerializable("commentOrderTypeKey") != null) {

    orderType = (EventType) getArguments().getSerializable("commentOrderTypeKey");
    bundleModel = getArguments().getParcelable("commentBundleModel");
    initViews();

    loadComments();
   } else {
    // When arguments are missing the views stay unbound and no load starts, but the inflated root
    // is still returned.
    requireActivity().getSupportFragmentManager().popBackStack();
   }
  }

  private void initViews() {
   scrollView = binding.scrollView;

   // Fields map to binding views with different names; for example, the date field holds
   // footer.footer and the comment title holds emptyText.
   headerContainer = binding.footer.sectionA.getRoot();
   headerTextView = binding.footer.sectionA.label;
   subjectTextView = binding.footer.subtitle;
   dateTextView = binding.footer.footer;

   authorTextView = binding.footer.title;
   sourceTextView = binding.footer.caption;
   commentTitleTextView = binding.emptyText;

   sendButton = binding.header.actionButton;

   commentsRecycler = binding.list;
   progressBar = binding.progress;

   sendButton.setOnClickListener((View view) -> onSendClick(view));

   bindHeader();

   // Every "%s" in the translated title is replaced by the count, so "Comments (%s)" with count
   // "12" becomes "Comments (12)".
   commentTitleTextView.setText(
           getTranslateModel().getmCommentTitleText()
                   .replace("%s", bundleModel.getCommentCount())
   );

   sendButton.setText(getTranslateModel().getmSendCommentText());

   scrollView.setOnScrollChangeListener(this);
   setupRecycler();
  }

  @Override
  public void showComments(List comment, boolean hasMore) {
   // Results that arrive after the fragment is no longer added are dropped, because getActivity() would
   // have no activity to post to.
   if (isAdded()) {
    // The presenter may call from another thread, so list, adapter and flag updates are posted to
    // the UI thread, where onScrollChange reads them.
    getActivity().runOnUiThread(new Runnable() {
     @Override
     public void run() {
      comments.addAll(comment);
      CommentsFragment.this.hasMore = hasMore;
      progressBar.setVisibility(View.GONE);
      commentsAdapter.notifyDataSetChanged();
      // Cleared last, after the adapter holds the new rows, so the next bottom scroll can request
      // the following page.
      isLoading = false;
     }
    });
   }
  }

  @Override
  public void onScrollChange(
          NestedScrollView view,
          int scrollX,
          int scrollY,
          int oldScrollX,
          int oldScrollY
  ) {
   // The last child is taken as the content, and diff is how far its bottom lies below the visible
   // bottom. With a content bottom of 2400, a height of 800 and a scrollY of 1600, diff is 0 and
   // the next page loads; only an exact 0 triggers a load.
   View contentView = view.getChildAt(view.getChildCount() - 1);
   int diff = (contentView.getBottom() - (view.getHeight() + view.getScrollY()));

   // Load the next page once the bottom of the content is reached
   if (diff == 0 && !isLoading && hasMore) {
    progressBar.setVisibility(View.VISIBLE);
    // Set before the request so that repeated scroll callbacks at the bottom do not send the same
    // page twice.
    isLoading = true;
    page++;
    loadComments();
   }
  }

  private void onSendClick(View view) {
   startAddComment();
  }

  private void startAddComment() {
   SendCommentBundleModel item = new SendCommentBundleModel();
   item.setParentId(bundleModel.getId());

   launchAddCommentActivity(item);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddCommentEvent(AddCommentEvent event) {
   // Both tabs are on the bus; only the one shown answers, so a reply opens one form.
   if (!isResumed()) return;

   SendCommentBundleModel model = event.getModel();
   // The event's own model is reused, with its parent id overwritten by this item's id.
   model.setParentId(bundleModel.getId());

   launchAddCommentActivity(model);
  }

  public void loadComments() {
   presenter.loadComments(
           bundleModel.getId(),
           page,
           orderType
   );
  }

  private void launchAddCommentActivity(SendCommentBundleModel item) {
   Intent intent = new Intent(
           getActivity(),
           AddCommentActivity.class
   );

   Bundle extras = new Bundle();
   // The model is stored under the same key this fragment reads its own arguments from, but as a
   // SendCommentBundleModel.
   extras.putParcelable("commentBundleModel",
           item
   );
   intent.putExtras(extras);
   startActivity(intent);
  }

  private void bindHeader() {
   // A null or empty category title hides the category header; otherwise the header is tinted with
   // the category color and shown.
   if (bundleModel.getCategoryTitle() != null && !bundleModel.getCategoryTitle().equals("")) {
    Drawable background = ColorUtils.createBackground(bundleModel.getCategoryColor()); // set view color

    headerContainer.setBackground(background);
    headerTextView.setText(bundleModel.getCategoryTitle());
    headerContainer.setVisibility(View.VISIBLE);
   } else {
    headerContainer.setVisibility(View.GONE);
   }

   subjectTextView.setText(bundleModel.getCommentCount());
   dateTextView.setText(bundleModel.getTitle());

   // Builds one line from translated labels and item fields, in the order author label, author,
   // separator, source label, source; a null field shows as "null".
   authorTextView.setText(
           getTranslateModel().getmAuthorText()
                   + bundleModel.getAuthor()
                   + getTranslateModel().getmAuthorSpaceSourceText()
                   + getTranslateModel().getmSourceText()
                   + bundleModel.getSource()
   );

   sourceTextView.setText(bundleModel.getTime());
   authorTextView.setVisibility(View.VISIBLE);
   sourceTextView.setVisibility(View.VISIBLE);
  }

  private void setupRecycler() {
   // runOnUiThread runs the block at once when it is called on the UI thread, as it is from
   // onCreateView, so the adapter exists before page 1 is requested.
   if (isAdded()) {
    getActivity().runOnUiThread(new Runnable() {
     @Override
     public void run() {
      commentsAdapter = new CommentAdapter(comments,
              getActivity()
      );
      LinearLayoutManager layoutManager = new LinearLayoutManager
              (getActivity(), RecyclerView.VERTICAL, false
              );
      commentsRecycler.setLayoutManager(layoutManager);
      // With nested scrolling off, the outer NestedScrollView does the scrolling that
      // onScrollChange watches.
      commentsRecycler.setNestedScrollingEnabled(false);
      commentsRecycler.setAdapter(commentsAdapter);
     }
    });
   }
  }

  @Override
  public void onError(String error) {
   showError(error);
   if (isAdded()) {
    getActivity().runOnUiThread(() -> {
     // The failed page is asked for again at the next scroll to the bottom.
     page--;
     progressBar.setVisibility(View.GONE);
     isLoading = false;
    });
   }
  }
 }

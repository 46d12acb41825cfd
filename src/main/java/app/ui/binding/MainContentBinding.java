/*
 * Binds the main_content layout. Its LinearLayout root holds a primary and a secondary
 * RecyclerView, a frame, an empty-state group with its text, a nested scroll view, a progress bar
 * and a toolbar include. The inflate overloads build the layout and call bind. bind looks up each
 * child in a fixed order, wraps the toolbar include in a ToolbarBinding, and throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import views.ViewFinder;
public final class MainContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView secondaryList;

  private MainContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frame, @NonNull LinearLayout emptyState, @NonNull TextView emptyText,
      @NonNull LinearLayout loadingState, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progress, @NonNull RecyclerView secondaryList,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.frame = frame;
    this.emptyState = emptyState;
    this.emptyText = emptyText;
    this.loadingState = loadingState;
    this.scrollView = scrollView;
    this.progress = progress;
    this.secondaryList = secondaryList;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is inflated detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView does it below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The order of the id assignments fixes what is reported. With both scrollView and toolbar
    // missing, the message names scrollView, because toolbar is checked last.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewFinder.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewFinder.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // emptyText is found under empty_state_text, not under empty_text.
      id = R.id.empty_state_text;
      TextView emptyText = ViewFinder.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // loadingState is the root cast to LinearLayout, so it refers to the same view as getRoot,
      // not to a separate child.
      LinearLayout loadingState = (LinearLayout) rootView;

      // This scrollView is a child found by id, unlike the root-derived scroll views in other
      // bindings.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_progress;
      ProgressBar progress = ViewFinder.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.secondaryRecyclerView;
      RecyclerView secondaryList = ViewFinder.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The toolbar include is wrapped only after every plain view lookup has succeeded.
      ToolbarBinding toolbar = ToolbarBinding.bind(header);

      return new MainContentBinding((LinearLayout) rootView, recyclerView, frame, emptyState,
          emptyText, loadingState, scrollView, progress, secondaryList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the refresh_list3 layout. Its FrameLayout root holds two progress-bar includes, an icon, a
 * scroll view, a RecyclerView and a SwipeRefreshLayout. inflate creates the layout and delegates
 * to bind. bind wraps the includes in ProgressBarBinding and PlainProgressBarBinding, looks up the
 * plain views, and aborts with a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import views.ViewFinder;
public final class RefreshList3Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBarBinding header;

  @NonNull
  public final PlainProgressBarBinding toolbarSection;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshList3Binding(@NonNull FrameLayout rootView, @NonNull ProgressBarBinding header,
      @NonNull PlainProgressBarBinding toolbarSection, @NonNull ImageView icon,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.toolbarSection = toolbarSection;
    this.icon = icon;
    this.scrollView = scrollView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag leaves attaching to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshList3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Field names differ from the ids: header comes from progressHeader, scrollView from
    // listScrollView, list from itemList and refreshLayout from theList. The exception message
    // uses the id names.
    missingId: {
      id = R.id.progressHeader;
      View header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Both includes are bound before any plain view lookup.
      ProgressBarBinding headerBinding = ProgressBarBinding.bind(header);

      id = R.id.toolbarSection;
      View toolbarSection = ViewFinder.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      PlainProgressBarBinding toolbarSectionBinding = PlainProgressBarBinding.bind(toolbarSection);

      id = R.id.icon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.listScrollView;
      NestedScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView list = ViewFinder.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // refreshLayout is checked last, so if it and icon are both absent, the message names icon.
      id = R.id.theList;
      SwipeRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all six lookups succeed.
      return new RefreshList3Binding((FrameLayout) rootView, headerBinding, toolbarSectionBinding,
          icon, scrollView, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_screen layout, whose root NestedScrollView holds a header include, an empty-state
 * text, a progress bar, a RecyclerView and a footer include. inflate creates the layout and
 * delegates to bind. bind turns the two includes into FrameProgressButtonBinding and
 * IncludeDetailScreenBinding and looks up the plain views by id. The first absent id aborts with a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import views.ViewFinder;
public final class ListScreenBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameProgressButtonBinding header;

  @NonNull
  public final IncludeDetailScreenBinding footer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView list;

  private ListScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameProgressButtonBinding header, @NonNull TextView emptyText,
      @NonNull ProgressBar progress, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView list, @NonNull IncludeDetailScreenBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.emptyText = emptyText;
    this.progress = progress;
    this.scrollView = scrollView;
    this.list = list;
    this.footer = footer;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag plus the explicit addView means a parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Lookup order is header, empty_text, progress, list, footer, and the first absent id in that
    // order is the one reported.
    missingId: {
      id = R.id.header;
      View header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FrameProgressButtonBinding headerBinding = FrameProgressButtonBinding.bind(header);

      id = R.id.empty_text;
      TextView emptyText = ViewFinder.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewFinder.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // scrollView is not a child lookup; it is the root cast to NestedScrollView, so scrollView
      // and getRoot are the same object.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.list;
      RecyclerView list = ViewFinder.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer include is bound last, after every plain view has been found.
      IncludeDetailScreenBinding footerBinding = IncludeDetailScreenBinding.bind(footer);

      return new ListScreenBinding((NestedScrollView) rootView, headerBinding, emptyText, progress,
          scrollView, list, footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

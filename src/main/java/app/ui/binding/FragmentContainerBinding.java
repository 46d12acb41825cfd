/*
 * Binds the fragment_container layout, a LinearLayout holding a toolbar include and a FrameLayout.
 * The FrameLayout is typically the host for fragment transactions. The inflate overloads build the
 * view and call bind, which wraps the toolbar in a ToolbarBinding and finds the container. A
 * missing id ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import views.ViewFinder;
public final class FragmentContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final FrameLayout container;

  private FragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding header, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.header = header;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached and uses no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.toolbar;
      View header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The toolbar binding is built before the container is looked up.
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      id = R.id.container;
      FrameLayout container = ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new FragmentContainerBinding((LinearLayout) rootView, headerBinding, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

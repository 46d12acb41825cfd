/*
 * Gives typed access to the views of an edit form held in a scroll container: a nested search bar
 * binding, a content layout, and name, email, phone and address inputs with their labels. inflate
 * builds the tree and passes it to bind. bind looks each child up by id in a fixed order and wraps
 * the search bar view in its own binding. It either returns a fully filled binding or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class EditFormBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final FrameProgressButtonBinding searchBar;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView addressLabel;

  private EditFormBinding(@NonNull NestedScrollView root,
      @NonNull FrameProgressButtonBinding searchBar, @NonNull EditText nameInput,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameLabel,
      @NonNull EditText emailInput, @NonNull TextView emailLabel, @NonNull EditText phoneInput,
      @NonNull TextView phoneLabel, @NonNull EditText addressInput,
      @NonNull TextView addressLabel) {
    this.root = root;
    this.searchBar = searchBar;
    this.nameInput = nameInput;
    this.contentLayout = contentLayout;
    this.nameLabel = nameLabel;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.addressInput = addressInput;
    this.addressLabel = addressLabel;
  }

  /**
   * Returns the root passed to bind, which is the outermost view of the bound tree.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent lend its layout parameters without adding the
    // view. The addView below does the attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.editForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Each step stores the id it is about to look up before the lookup, so on a break id names
    // exactly the view that was absent. For example, if the name input is found but the content
    // layout is not, the block is left with id equal to ViewIds.editContent and the message names
    // that resource.
    missingId: {
      id = ViewIds.searchBar;
      View searchBar = ViewFinder.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search bar view is turned into its own binding before any later lookup, and an
      // exception from that nested bind leaves this method at once.
      FrameProgressButtonBinding binding_searchBar = FrameProgressButtonBinding.bind(searchBar);

      id = ViewIds.editNameInput;
      EditText nameInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.editContent;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.editNameLabel;
      TextView nameLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ViewIds.editEmailInput;
      EditText emailInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.editEmailLabel;
      TextView emailLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = ViewIds.editPhoneInput;
      EditText phoneInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.editPhoneLabel;
      TextView phoneLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = ViewIds.editAddressInput;
      EditText addressInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = ViewIds.editAddressLabel;
      TextView addressLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      // The root cast assumes the layout's outer view is a NestedScrollView. A different type
      // fails with ClassCastException rather than the missing-view message.
      return new EditFormBinding((NestedScrollView) rootView, binding_searchBar, nameInput,
          contentLayout, nameLabel, emailInput, emailLabel, phoneInput, phoneLabel, addressInput,
          addressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

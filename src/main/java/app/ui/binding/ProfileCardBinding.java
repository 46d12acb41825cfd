/*
 * Binds a profile card laid out as a linear layout holding a header, avatar, name, badge, icon,
 * subtitle and three further sections, each section wrapped in its own binding class. inflate
 * builds the tree and hands it to bind, which resolves children in a fixed order. The header,
 * status row, status and footer views are passed to nested bind calls as soon as each is found.
 * Any absent child stops the process with an exception naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ProfileCardBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageRowBinding statusRow;

  @NonNull
  public final IconRow2Binding status;

  @NonNull
  public final LinearImageLayoutBinding footer;

  private ProfileCardBinding(@NonNull LinearLayout root, @NonNull HeaderBinding header,
      @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull ImageView badge,
      @NonNull LinearLayout row, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull ImageRowBinding statusRow, @NonNull IconRow2Binding status,
      @NonNull LinearImageLayoutBinding footer) {
    this.root = root;
    this.header = header;
    this.avatar = avatar;
    this.nameText = nameText;
    this.badge = badge;
    this.row = row;
    this.icon = icon;
    this.subtitle = subtitle;
    this.statusRow = statusRow;
    this.status = status;
    this.footer = footer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.profileCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = ViewIds.profileHeader;
      View header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = ViewIds.profileAvatar;
      ImageView avatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.profileName;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.profileBadge;
      ImageView badge = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // row is the root view cast, not a child lookup. No id is set for it, so it can never be the
      // view reported as missing.
      LinearLayout row = (LinearLayout) rootView;

      id = ViewIds.profileIcon;
      ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.profileSubtitle;
      TextView subtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.profileStatusRow;
      View statusRow = ViewFinder.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }
      // ImageRowBinding.bind needs its own icon child. If that is absent it throws with the row
      // icon's resource name, and the status and footer lookups here never run.
      ImageRowBinding binding_statusRow = ImageRowBinding.bind(statusRow);

      id = ViewIds.profileStatus;
      View status = ViewFinder.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      IconRow2Binding binding_status = IconRow2Binding.bind(status);

      id = ViewIds.profileFooter;
      View footer = ViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is the last lookup, so reaching the return means all nine lookups succeeded and
      // four nested bindings were built.
      LinearImageLayoutBinding binding_footer = LinearImageLayoutBinding.bind(footer);

      // row is passed both as root and as the row field, so getRoot() and row are the same
      // LinearLayout.
      return new ProfileCardBinding(row, binding_header, avatar, nameText, badge, row, icon,
          subtitle, binding_statusRow, binding_status, binding_footer);
    }
    // id still holds the last id assigned before the break. For example, if the avatar is found
    // and the name text is not, the message names ViewIds.profileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

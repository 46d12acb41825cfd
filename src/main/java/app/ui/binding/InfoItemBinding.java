/*
 * Binds the info_item layout, whose LinearLayout root holds an avatar include, a photo and two
 * text views. inflate creates the layout and delegates to bind. bind wraps the avatar include in a
 * HeaderBinding, then looks up the remaining children. The first absent id is reported through a
 * NullPointerException.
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

import app.R;
import views.ViewFinder;
public final class InfoItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding avatar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  private InfoItemBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding avatar,
      @NonNull TextView nameText, @NonNull ImageView photo,
      @NonNull LinearLayout infoLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.photo = photo;
    this.infoLayout = infoLayout;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the root; the code below attaches it only
    // on request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Because id is updated before each lookup, the exception names the first absent view in
    // order: avatar, nameText, photo, subtitleText.
    missingId: {
      id = R.id.avatar;
      View avatar = ViewFinder.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      HeaderBinding avatarBinding = HeaderBinding.bind(avatar);

      id = R.id.nameText;
      TextView nameText = ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewFinder.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // infoLayout is the root itself, so it and getRoot return the same LinearLayout, and the
      // cast fails if the root has another type.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = R.id.subtitleText;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new InfoItemBinding((LinearLayout) rootView, avatarBinding, nameText, photo,
          infoLayout, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

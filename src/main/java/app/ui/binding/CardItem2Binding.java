/*
 * Binds the card_item2 layout, whose root is a CardView, into one holder. The holder mixes plain
 * views with three nested bindings, built by HeaderBinding, ImageRowBinding, IconRow2Binding and
 * LinearImageLayoutBinding from included sub-layouts. inflate creates the layout without attaching
 * it, optionally adds it to the parent, and then delegates to bind. bind resolves the children in
 * a fixed order and stops at the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.R;
import views.ViewFinder;
public final class CardItem2Binding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final IconRow2Binding actions;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearImageLayoutBinding footer;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageRowBinding summary;

  private CardItem2Binding(@NonNull CardView rootView, @NonNull HeaderBinding header,
      @NonNull ImageRowBinding summary, @NonNull IconRow2Binding actions,
      @NonNull ImageView thumbnail, @NonNull TextView titleText, @NonNull ImageView badge,
      @NonNull CardView cardView, @NonNull ImageView icon, @NonNull TextView subtitleText,
      @NonNull LinearImageLayoutBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.summary = summary;
    this.actions = actions;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.badge = badge;
    this.cardView = cardView;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.footer = footer;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the explicit addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.card_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItem2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Lookup order decides which id the exception reports. If both thumbnail and cardFooter are
    // absent, only thumbnail is named, because it is checked earlier.
    missingId: {
      id = R.id.avatar;
      // The header include is located under the avatar id, not under an id named for the field.
      View header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its container is found, before any later lookup
      // runs.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.summary;
      View summary = ViewFinder.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      ImageRowBinding summaryBinding = ImageRowBinding.bind(summary);

      id = R.id.actions;
      View actions = ViewFinder.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      IconRow2Binding actionsBinding = IconRow2Binding.bind(actions);

      id = R.id.thumbnail;
      ImageView thumbnail = ViewFinder.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewFinder.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // cardView and rootView refer to the same object, the cast root.
      CardView cardView = (CardView) rootView;

      id = R.id.cardIcon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardFooter;
      // The footer include is looked up last, so its nested binding is built only after every
      // plain view has been found.
      View footer = ViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      LinearImageLayoutBinding footerBinding = LinearImageLayoutBinding.bind(footer);

      // The constructor's parameter order differs from the field declaration order. Any change
      // must keep the arguments matched to the parameter names, because several parameters share
      // the ImageView or TextView type.
      return new CardItem2Binding((CardView) rootView, headerBinding, summaryBinding,
          actionsBinding, thumbnail, titleText, badge, cardView, icon, subtitleText, footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

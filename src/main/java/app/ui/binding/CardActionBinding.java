/*
 * Holds typed references to the views of the card_action layout so callers need not look them up
 * again. Both inflate overloads create the layout and pass the root to bind. bind finds each
 * required child by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it builds the immutable holder. The root ConstraintLayout is returned by getRoot and
 * is also exposed as the content field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import views.ViewFinder;
public final class CardActionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  private CardActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout content, @NonNull TextView titleText, @NonNull ImageView image,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.content = content;
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so a non-null parent only supplies
    // layout params. The addView below does the attaching, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id always holds the last id tried, so after a break it names the absent view. For example,
    // if actionTitle and image are both missing, the message names actionTitle because it is
    // checked first.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // content is the root itself and needs no lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.actionTitle;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.actionSubtitle;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CardActionBinding((ConstraintLayout) rootView, actionButton, content, titleText,
          image, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the title, message, confirm button and cancel text inside a dialog layout
 * whose root is a LinearLayout. Only bind is offered, so the caller must supply a view that is
 * already inflated. Each child is resolved by id in order, and the first absent one aborts with a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;
import views.ViewFinder;
public final class DialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelText;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull Button confirmButton,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelText = cancelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The last id assigned before a break is the one reported. If confirmButton and cancelText are
    // both missing, confirmButton is named.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewFinder.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all four
      // lookups succeed.
      return new DialogBinding((LinearLayout) rootView, titleText, messageText, confirmButton,
          cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

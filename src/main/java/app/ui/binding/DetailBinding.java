/*
 * Wraps the detail layout, a NestedScrollView root holding a cover image, four text views and two
 * RecyclerViews, in a holder with one final field per view. inflate builds the layout and hands it
 * to bind. bind checks each id in turn and converts the first failed lookup into a
 * NullPointerException that carries the resource name. The RecyclerViews are only located here; no
 * adapter or layout manager is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import views.ViewFinder;
public final class DetailBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  private DetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.countText = countText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment under this
    // method's control. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is reassigned before every lookup so that the code after the block can name the failing
    // view. If secondaryList and dateText are both missing, the message names secondaryList.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewFinder.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primaryList;
      RecyclerView primaryList = ViewFinder.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = ViewFinder.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewFinder.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewFinder.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a NestedScrollView
      // therefore throws ClassCastException only when all seven children exist.
      return new DetailBinding((NestedScrollView) rootView, coverImage, titleText, primaryList,
          secondaryList, countText, dateText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

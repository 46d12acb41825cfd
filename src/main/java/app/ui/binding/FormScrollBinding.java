/*
 * Wraps a scrolling form layout whose children include a nested search bar binding, a submit
 * button, a progress bar, a list and several input and label pairs, exposing each as a final
 * field. inflate creates the tree and defers to bind, which resolves every child by id in one
 * fixed sequence. The binding is returned only once all eighteen children have been found.
 * Otherwise bind throws with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or inflate.
 */
public final class FormScrollBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final FrameProgressButtonBinding searchBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final EditText input2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText input3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final EditText input4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label6;

  @NonNull
  public final EditText input5;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  private FormScrollBinding(@NonNull NestedScrollView root,
      @NonNull FrameProgressButtonBinding searchBar, @NonNull Button submitButton,
      @NonNull EditText nameInput, @NonNull LinearLayout layout, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull EditText input2, @NonNull TextView label3,
      @NonNull ProgressBar progressBar, @NonNull EditText input3, @NonNull TextView label4,
      @NonNull EditText input4, @NonNull TextView label5, @NonNull RecyclerView recyclerView,
      @NonNull TextView label6, @NonNull EditText input5, @NonNull TextView label7,
      @NonNull TextView label8) {
    this.root = root;
    this.searchBar = searchBar;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.layout = layout;
    this.label1 = label1;
    this.label2 = label2;
    this.input2 = input2;
    this.label3 = label3;
    this.progressBar = progressBar;
    this.input3 = input3;
    this.label4 = label4;
    this.input4 = input4;
    this.label5 = label5;
    this.recyclerView = recyclerView;
    this.label6 = label6;
    this.input5 = input5;
    this.label7 = label7;
    this.label8 = label8;
  }

  /**
   * Returns the NestedScrollView that bind received, the top of the inflated tree.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false, so parent only shapes layout parameters. When
    // attachToParent is true the view is added below, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.formScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The id variable is overwritten before every lookup, so whichever check breaks out leaves id
    // set to that view's resource. If the first fourteen lookups succeed and formLabel6 is absent,
    // id holds ViewIds.formLabel6 and the message names it, even if later views are missing too.
    missingId: {
      id = ViewIds.searchBar;
      View searchBar = ViewFinder.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search bar child is bound as its own binding right after it is found, before the
      // remaining lookups, and any exception there propagates out of this method.
      FrameProgressButtonBinding binding_searchBar = FrameProgressButtonBinding.bind(searchBar);

      id = ViewIds.formSubmit;
      // Each cast assumes the view type declared for that id. A mismatch throws ClassCastException
      // instead of the missing-view error.
      Button submitButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.formNameInput;
      EditText nameInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.formLayout;
      LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.formLabel1;
      TextView label1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.formLabel2;
      TextView label2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ViewIds.formInput2;
      EditText input2 = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = ViewIds.formLabel3;
      TextView label3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ViewIds.formProgress;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.formInput3;
      EditText input3 = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = ViewIds.formLabel4;
      TextView label4 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ViewIds.formInput4;
      EditText input4 = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = ViewIds.formLabel5;
      TextView label5 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ViewIds.formRecycler;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.formLabel6;
      TextView label6 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ViewIds.formInput5;
      EditText input5 = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = ViewIds.formLabel7;
      TextView label7 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = ViewIds.formLabel8;
      TextView label8 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters. Many share a type,
      // such as the eight TextView labels and five EditText inputs, so swapping two would still
      // compile but bind the wrong views.
      return new FormScrollBinding((NestedScrollView) rootView, binding_searchBar, submitButton,
          nameInput, layout, label1, label2, input2, label3, progressBar, input3, label4, input4,
          label5, recyclerView, label6, input5, label7, label8);
    }
    // The numeric id is converted to its resource name so the error shows the layout's id name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Runs a comment form with name, email and comment fields plus an optional reply field. The submit
 * button is enabled only while all three required fields hold text. On creation it reads a
 * parcelable bundle from the host activity's intent, and presses back when that bundle is absent.
 * On submit it builds an AddCommentPostModel from the fields and bundle and hands it to the
 * presenter. Presenter callbacks swap the button for a progress bar, set field errors, or on
 * success clear the back stack and show SuccessAddCommentFragment.
 */
package addcomment.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import base.BaseFragment;

import app.common.KeyboardHelper;

import app.comment.view.CommentActions;
import app.comment.view.CommentView;
import app.ui.binding.EditFormBinding;

import res.ViewIds;

import app.di.component.DiComponent;

import app.di.fragment.FragmentModule;

import modules.ActivityModule;

import rs.belnerel.addComment.api.models.post.AddCommentPostModel;
import rs.belnerel.core.api.models.base.StatusDataModel;
import rs.belnerel.core.utils.bundle.models.SendCommentBundleModel;

public class AddCommentFragment extends BaseFragment implements CommentView, TextView.OnEditorActionListener {

  /**
   * Binding object. Provides access to all UI elements
   */
  private EditFormBinding binding;
  private TextView nameLabel;
  private EditText nameInput;
  private LinearLayout replyContainer;
  private TextView authorLabel;
  private EditText replyInput;
  private Button submitButton;
  private TextView commentLabel;
  private EditText commentInput;
  private EditText emailInput;
  /**
   * Package-private so that AddCommentFragmentInjector, in the same package, can assign it
   * directly; onDestroy and sendComment call it without a null check.
   */
  CommentActions presenter;
  private TextView emailLabel;
  private ProgressBar progressBar;
  private SendCommentBundleModel commentBundle;

  /**
   * Shared by the name, email and comment inputs, so any edit in one of them re-checks all three.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

      // The reply input is not read here, so an empty reply never blocks submission.
      String name = nameInput.getText().toString();
      String email = emailInput.getText().toString();
      String content = commentInput.getText().toString();

      // Whitespace counts as text. For example, name "a", email "" and comment "hi" gives a
      // disabled button. Filling the email with "x" enables it.
      if (!name.isEmpty() && !email.isEmpty() && !content.isEmpty()) {
        submitButton.setEnabled(true);
      } else {
        submitButton.setEnabled(false);
      }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  public AddCommentFragment() {
  }

  /**
   * Returning false leaves the editor action unconsumed, so the widget's default handling still
   * runs.
   */
  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return false;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // The binding must exist before injection and before initViews.
    binding = EditFormBinding.inflate(inflater, container, false);

    // Injection uses the activity and this fragment as modules and runs after inflation, as the
    // comment above requires.
    DiComponent.builder()
        .activityModule(new ActivityModule(getActivity()))
        .fragmentModule(new FragmentModule(this))
        .build().inject(this);

    // Order matters: readCommentBundle touches replyInput and replyContainer, which initViews
    // assigns.
    initViews();
    readCommentBundle();

    return binding.getRoot();
  }

  private void initViews() {
    // The binding's field names do not match the roles given here: addressInput is the name field,
    // nameInput holds the reply, emailInput holds the comment and phoneInput holds the email.
    // Change this mapping and the watcher, the error setters and sendComment together.
    nameLabel = binding.addressLabel;
    nameInput = binding.addressInput;
    replyContainer = binding.contentLayout;
    authorLabel = binding.nameLabel;
    replyInput = binding.nameInput;
    commentLabel = binding.emailLabel;
    commentInput = binding.emailInput;
    emailLabel = binding.phoneLabel;
    emailInput = binding.phoneInput;

    // The submit button and progress bar come from the nested searchBar binding, and the
    // loading-state methods toggle the two as a pair.
    submitButton = binding.searchBar.actionButton;
    progressBar = binding.searchBar.progressBar;
    nameLabel.setText(getTexts().getmAddCommentFragmentNameText());
    nameInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    nameInput.addTextChangedListener(textWatcher);

    authorLabel.setText(getTexts().getmAddCommentFragmentAuthorText());

    emailLabel.setText(getTexts().getmAddCommentFragmentEmailText());
    emailInput.setInputType(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    emailInput.addTextChangedListener(textWatcher);

    commentLabel.setText(getTexts().getmAddCommentFragmentCommentText());
    commentInput.setSingleLine(false);
    commentInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    // The comment box opens five lines tall and grows to at most ten, with text anchored to the
    // top-left corner.
    commentInput.setLines(5);
    commentInput.setMaxLines(10);
    commentInput.setGravity(Gravity.TOP | Gravity.LEFT);
    commentInput.addTextChangedListener(textWatcher);

    // Starts disabled because the fields begin empty and the watcher only fires on the first edit.
    submitButton.setEnabled(false);
    // The button label reuses the toolbar title text rather than a separate submit string.
    submitButton.setText(getTexts().getmAddCommentActivityToolbarTitleText());
    submitButton.setOnClickListener(this::onSubmitClick);

  }

  private void readCommentBundle() {
    // Both the extras and the "commentBundleModel" parcelable must be present. Otherwise
    // commentBundle stays null and the activity is sent back.
    if (requireActivity().getIntent().getExtras() != null && requireActivity().getIntent()
        .getExtras()
        .getParcelable("commentBundleModel") != null) {
      commentBundle = requireActivity().getIntent()
          .getExtras()
          .getParcelable("commentBundleModel");
      // A bundle with null text means no reply target, so the reply row keeps its layout
      // visibility. Text "abc" shows as "@abc".
      if (commentBundle.getText() != null) {
        replyInput.setText("@" + commentBundle.getText());
        replyContainer.setVisibility(View.VISIBLE);
      }
    } else {
      requireActivity().onBackPressed();
    }
  }

  private void onSubmitClick(View v) {
    sendComment();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels the presenter's pending work after the base teardown, so later callbacks are not
    // started for a destroyed fragment.
    presenter.cancel();
  }

  private void sendComment() {
    // requireView throws if the fragment has no view, so this relies on clicks arriving only while
    // the form is shown.
    KeyboardHelper.hideKeyboard(requireView());
    // The reply target text is sent unprefixed, without the "@" shown in the UI. The bundle's
    // parentId holds the post and its postId the comment answered (0 for none).
    presenter.submitComment(
        new AddCommentPostModel(
            commentBundle.getPostId(),
            commentBundle.getParentId(),
            nameInput.getText().toString(),
            commentBundle.getText(),
            emailInput.getText().toString(),
            commentInput.getText().toString()
        )
    );
  }

  @Override
  public void showLoading() {
    // Presenter callbacks may arrive off the main thread; views are touched only while isAdded() holds
    // and only through runOnUiThread.
    if (isAdded()) {
      requireActivity().runOnUiThread(this::showLoadingState);
    }
  }

  @Override
  public void hideLoading() {
    // Same rule as showLoading: ignored once the fragment is detached.
    if (isAdded()) {
      requireActivity().runOnUiThread(this::hideLoadingState);
    }
  }

  @Override
  public void showMessage(String message) {
    // Delegates to BaseFragment's displayMessage on the calling thread.
    displayMessage(message);
  }

  @Override
  public void showNameError(String errorText) {
    // The error setters run on the calling thread without the isAdded check used by showLoading.
    // errorText must be non-null, since length() is called on it. An empty string only clears
    // composing text and leaves any earlier error in place.
    nameInput.clearComposingText();
    if (errorText.length() > 0) {
      nameInput.setError(errorText);
      nameInput.requestFocus();
    }
  }

  @Override
  public void showEmailError(String errorText) {
    emailInput.clearComposingText();
    if (errorText.length() > 0) {
      emailInput.setError(errorText);
      emailInput.requestFocus();
    }
  }

  @Override
  public void showContentError(String errorText) {
    commentInput.clearComposingText();
    if (errorText.length() > 0) {
      commentInput.setError(errorText);
      commentInput.requestFocus();
    }
  }

  @Override
  public void showStatus(StatusDataModel statusDataModel) {
    if (isAdded()) {
      requireActivity().runOnUiThread(() -> handleCommentResult(statusDataModel));
    }
  }

  private void handleCommentResult(StatusDataModel statusDataModel) {
    // Only the boolean status is inspected. Any failure shows the same generic error text,
    // whatever else the model carries.
    if (statusDataModel.isStatus()) {
      onCommentSent();
    } else {
      displayMessage(getTexts().getmAddCommentFragmentErrorAddCommentText());
    }
  }

  private void onCommentSent() {
    // Runs before replacing the container, popping the whole back stack, so the success screen does
    // not sit on top of the form.
    getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    // The success screen is placed in ViewIds.container, which is now the only content after the
    // pop above.
    replaceFragment(
        new SuccessAddCommentFragment(),
        null,
        ViewIds.container
    );
  }

  //region ProgressState
  private void showLoadingState() {
    // GONE removes the button from layout and input, so a second submit cannot start while the
    // request runs.
    submitButton.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
  }

  private void hideLoadingState() {
    submitButton.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
  }
  //endregion

}

/*
 * Shows a success message, then leaves via the activity's back action either three seconds later
 * or as soon as the user taps the layout.
 */
package addcomment.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import app.ui.binding.LinearTextBinding;

public class SuccessAddCommentFragment extends BaseFragment {
    private LinearTextBinding binding;
    private Handler handler;

    public SuccessAddCommentFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = LinearTextBinding.inflate(inflater, container, false);

        showSuccessText();

        binding.getRootLayout().setOnClickListener(this::onOkClick);
        handler = new Handler();
        // The 3000 ms timer runs on the Handler created on the calling thread. Callbacks are
        // cleared only in onOkClick.
        handler.postDelayed(this::goBack, 3000);
        return binding.getRootLayout();

    }

    private void onOkClick(View v) {
        // Removes the pending timed goBack so a tap does not trigger back twice.
        handler.removeCallbacksAndMessages(null);
        goBack();
    }

    private void showSuccessText() {
        binding.label.setText(
                getTexts().getmSuccessAddCommentFragmentText()
        );
    }

    private void goBack() {
        // getActivity is null once the fragment is detached, which the delayed callback can
        // outlive.
        if (getActivity() != null) {
            // Back is pressed only while the fragment is resumed and not being removed, so a late timer does
            // nothing once the fragment has left that state.
            if (isResumed() && !isRemoving()) {
                getActivity().onBackPressed();
            }
        }
    }
}

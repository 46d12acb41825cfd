/*
 * Resolves eight text views under a LinearLayout root into typed fields. bind checks them in a
 * fixed order, text_one through text_eight, and stops at the first missing one. So each call
 * reports at most one absent view, even if several are missing. The root is cast to LinearLayout
 * and stored twice, as rootLayout and as layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearEightTextBinding {
    /**
     * Same object as layout; exposed through getRootLayout.
     */
    private final LinearLayout rootLayout;

    public final LinearLayout layout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;

    private LinearEightTextBinding(LinearLayout rootLayout, LinearLayout layout, TextView textOne,
            TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix,
            TextView textSeven, TextView textEight) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static LinearEightTextBinding bind(View rootView) {
        int id;
        // Each lookup first writes id and then searches. A null result breaks out of this block
        // with id unchanged, so the message below always names the view that failed.
        missingId: {
            // The cast happens before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            LinearLayout layout =(LinearLayout) rootView;
            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.text_five;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.text_six;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }
            id = R.id.text_seven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }
            // Last check: reaching the return means all eight children were found, so no field of
            // the new binding is null.
            id = R.id.text_eight;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            return new LinearEightTextBinding((LinearLayout) rootView, layout, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight);
        }
        // Turns the numeric id into its resource name for the message. With text_four absent, for
        // instance, the lookups for one to three succeed, id stays R.id.text_four, and that name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds an already inflated layout whose LinearLayout root holds one required message TextView;
 * bind looks the message up by id, throws a NullPointerException naming the id when it is absent,
 * and casts the root only after that check, so the view must exist before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import views.ViewFinder;

public final class EmptyStateBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView message;

    private EmptyStateBinding(@NonNull LinearLayout root, @NonNull TextView message) {
        this.root = root;
        this.message = message;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View view) {
        int id = ViewIds.emptyStateMessage;

        TextView message = (TextView) ViewFinder.findView(view, id);
        if (message == null) {
            throw missing(view, id);
        }

        return new EmptyStateBinding((LinearLayout) view, message);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}

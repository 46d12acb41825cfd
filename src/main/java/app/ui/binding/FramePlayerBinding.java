/*
 * Holds typed references to a frame layout, its player view and its image, all found once from an
 * inflated tree. inflate builds R.layout.frame_player and passes it to bind. bind resolves each
 * child by id and throws on the first one that is absent. The root is cast to FrameLayout and
 * stored as both rootFrame and frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import app.R;

public final class FramePlayerBinding {
    private final FrameLayout rootFrame;

    public final PlayerView playerView;

    public final FrameLayout frame;

    public final ImageView image;

    private FramePlayerBinding(FrameLayout rootFrame, PlayerView playerView, FrameLayout frame,
            ImageView image) {
        this.rootFrame = rootFrame;
        this.playerView = playerView;
        this.frame = frame;
        this.image = image;
    }

    public static FramePlayerBinding bind(View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out while id still holds the id it just searched,
        // so the throw below names that view. For example, a missing player_image puts its
        // resource name in the message.
        missingId: {
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            // The root itself is the frame. A root of any other type fails here with
            // ClassCastException, before the image lookup runs.
            FrameLayout frame =(FrameLayout) rootView;
            id = R.id.player_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new FramePlayerBinding((FrameLayout) rootView, playerView, frame, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FramePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // With attachToRoot false, parent only supplies layout params and the inflater does not
        // add the view; attaching is done by hand below. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frame_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

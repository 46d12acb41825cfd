/*
 * Shows posts as cards in a RecyclerView and turns taps into EventBus events. bindPost fills each
 * card from the BasePostModel at its position: it refreshes the bookmark flag from the hosting
 * BaseActivity, shows or hides the category label and badges, loads images through Glide, and sets
 * listeners that post OpenPostEvent, SharePostEvent or BookmarkChangedEvent on the default bus.
 * The list comes from setItems and may be null.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.binding.CardDetail2Binding;

import java.util.ArrayList;
import java.util.List;

import resources.GlideDefaults;

import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import events.BookmarkChangedEvent;
import events.OpenPostEvent;
import events.SharePostEvent;
import app.utils.ColorUtils;
import logging.Logger;

public class PostAdapter extends RecyclerView.Adapter {

    private List<BasePostModel> items = new ArrayList<>();

    private Context context;

    /**
     * context must be a BaseActivity, since bindPost casts it to read bookmarks.
     */
    public PostAdapter(Context context) {
        this.context = context;
    }

    /**
     * Posts an OpenPostEvent carrying the post id on the default EventBus.
     */
    private static void openPost(BasePostModel post, View view) {
        EventBus.getDefault().post(new OpenPostEvent(post.getId()));
    }

    /**
     * Posts a SharePostEvent with the post's title and web link.
     */
    private static void sharePost(BasePostModel post, View view) {
        EventBus.getDefault().post(new SharePostEvent(post.getTitle(), post.getWebLink()));
    }

    public void bindPost(PostViewHolder holder, int position) {
        try {
            BasePostModel post = items.get(position);

            // If context is not a BaseActivity this cast throws; the catch below logs the
            // exception and the card keeps what a reused view last showed.
            boolean bookmarked = ((BaseActivity) context).isBookmarked(post.getId());

            // The stored flag is overwritten on every bind, so a toggle made on the card lasts
            // only as long as the activity's isBookmarked agrees with it.
            post.setBookmarks(bookmarked);

            // The category label shows only when the title is neither null nor empty; its
            // background comes from the category color.
            if (post.getCategoryTitle() != null && !post.getCategoryTitle().equals("")) {
                holder.categoryContainer.setBackground(ColorUtils.parseColor(post.getCategoryRgbColor()));
                holder.categoryText.setText(post.getCategoryTitle());
                holder.categoryContainer.setVisibility(View.VISIBLE);
            } else {
                holder.categoryContainer.setVisibility(View.GONE);
            }

            // The locked, gallery and video badges each appear independently and share the
            // category color, so a locked video post shows two badges.
            if (post.isLocked()) {
                holder.lockedBadge.setBackground(ColorUtils.parseColor(post.getCategoryRgbColor()));
                holder.lockedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.lockedBadge.setVisibility(View.GONE);
            }

            if (post.isGallery()) {
                holder.galleryBadge.setBackground(ColorUtils.parseColor(post.getCategoryRgbColor()));
                holder.galleryBadge.setVisibility(View.VISIBLE);
            } else {
                holder.galleryBadge.setVisibility(View.GONE);
            }

            if (post.isVideo()) {
                holder.videoBadge.setBackground(ColorUtils.parseColor(post.getCategoryRgbColor()));
                holder.videoBadge.setVisibility(View.VISIBLE);
            } else {
                holder.videoBadge.setVisibility(View.GONE);
            }

            holder.title.setText(post.getTitle());
            Glide.with(context).load(post.getImage()).placeholder(GlideDefaults.PLACEHOLDER).into(holder.image);
            // The bookmark icon reflects the flag just refreshed from the activity.
            Glide.with(context).load("").placeholder((post.isBookmarks()) ? GlideDefaults.BOOKMARKED_ICON : GlideDefaults.UNBOOKMARKED_ICON).into(holder.bookmarkButton);
            holder.time.setText(post.getTime());
            // Listeners are replaced on each bind, so a reused card always acts on the post it now
            // shows.
            holder.card.setOnClickListener(view -> openPost(post, view));
            holder.bookmarkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag, redraws the icon to match, then posts the same post object;
                    // for example, a bookmarked post turns unbookmarked, shows UNBOOKMARKED_ICON,
                    // and the event carries isBookmarks false.
                    post.setBookmarks(!post.isBookmarks());
                    Glide.with(context).load("").placeholder((post.isBookmarks()) ? GlideDefaults.BOOKMARKED_ICON : GlideDefaults.UNBOOKMARKED_ICON).into(holder.bookmarkButton);
                    EventBus.getDefault().post(new BookmarkChangedEvent(post));
                }
            });
            holder.shareButton.setOnClickListener(view -> sharePost(post, view));

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardDetail2Binding binding = CardDetail2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The root is sized to fill the parent in both directions.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new PostViewHolder(binding);
    }

    /**
     * Keeps the caller's list itself; null is accepted and counts as zero items.
     */
    public void setItems(List<BasePostModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        bindPost(postViewHolder, position);
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        LinearLayout categoryContainer;
        TextView categoryText;
        LinearLayout lockedBadge;
        LinearLayout galleryBadge;
        LinearLayout videoBadge;
        ImageView image;
        TextView title;
        TextView time;
        ImageView bookmarkButton;
        ImageView shareButton;

        /**
         * Binding names differ from their roles: title is descriptionText, time is nameText, the
         * post image is badgeImage, the bookmark button is thumbnail, and the three badges are the
         * roots of imageBinding, ratingBinding and footerBinding.
         */
        public PostViewHolder(CardDetail2Binding binding) {
            super(binding.getRoot());
            this.card = binding.cardView;
            this.categoryContainer = binding.leadingBinding.getRoot();
            this.categoryText = binding.leadingBinding.caption;
            this.lockedBadge = binding.imageBinding.getRoot();
            this.galleryBadge = binding.ratingBinding.getRoot();
            this.videoBadge = binding.footerBinding.getRootLayout();
            this.image = binding.badgeImage;
            this.title = binding.descriptionText;
            this.time = binding.nameText;
            this.bookmarkButton = binding.thumbnail;
            this.shareButton = binding.shareImage;
        }
    }
}

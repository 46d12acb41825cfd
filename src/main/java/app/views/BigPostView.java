/*
 * Binds one BigPostAdapterModel into an inflated card. setData takes the bookmark state from the
 * hosting activity, fills in the title and time, and shows or hides the category strip and three
 * badges, each tinted with the category colour. Taps on the card, bookmark and share views become
 * EventBus events. A bookmark tap flips the model's state in place, redraws the icon and posts the
 * changed model.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ItemRecipeBinding;

import app.utils.ColorUtils;

import org.greenrobot.eventbus.EventBus;
import events.BookmarkChangedEvent;
import events.OpenPostEvent;
import events.SharePostEvent;

import logging.Logger;

import resources.GlideDefaults;

import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.adapters.models.post.BigPostAdapterModel;

/**
 * Shows a large post card with category, status badges, image and bookmark and share actions;
 * a tap on the card opens the post.
 */
public class BigPostView extends FrameLayout {

    private Context context;

    private BigPostAdapterModel post;

    public BigPostView(Context context) {
        super(context);
        init(context);
    }

    private ItemRecipeBinding binding;

    public void init(Context context) {

        this.context = context;

        binding = ItemRecipeBinding.inflate(LayoutInflater.from(context), this, true);

        // Views are mapped by role, not by binding name. The badge image shows the post image,
        // subtitle shows the title, title shows the time, and thumbnail is the bookmark icon.
        categoryLayout = binding.header.getRoot();
        categoryText = binding.header.caption;


        lockedLayout = binding.details.getRoot();
        galleryLayout = binding.status.getRoot();
        videoLayout = binding.actions.getRootLayout();

        imageView = binding.badge;
        titleText = binding.subtitle;
        timeText = binding.title;
        bookmarkIcon = binding.thumbnail;

        binding.cardView.setOnClickListener(this::onCardClick);
        bookmarkIcon.setOnClickListener(this::onBookmarkClick);
        binding.icon.setOnClickListener(this::onShareClick);
    }

    public void setData(BigPostAdapterModel post) {

        this.post = post;

        // Any exception stops the remaining steps. Views already set keep their new values, and
        // the rest keep what an earlier bind gave them.
        try {

            // The context must be a BaseActivity; any other context throws and the error is
            // logged.
            // Takes the bookmark state from the activity, overriding the model on each bind.
            post.setBookmarks(((BaseActivity) context).isBookmarked(post.getId()));

            titleText.setText(this.post.getTitle());
            timeText.setText(this.post.getTime());

            // A null or empty category title hides the whole category strip.
            if (this.post.getCategoryTitle() != null && !this.post.getCategoryTitle().equals("")) {

                categoryLayout.setBackground(ColorUtils.createBackground(this.post.getCategoryRgbColor()));
                categoryText.setText(this.post.getCategoryTitle());
                categoryLayout.setVisibility(VISIBLE);

            } else {
                categoryLayout.setVisibility(GONE);
            }


            // Each badge is decided on its own, so a post can show any mix of locked, gallery and
            // video badges.
            if (this.post.isLocked()) {
                lockedLayout.setBackground(ColorUtils.createBackground(this.post.getCategoryRgbColor()));
                lockedLayout.setVisibility(VISIBLE);
            } else {
                lockedLayout.setVisibility(GONE);
            }

            if (this.post.isGallery()) {
                galleryLayout.setBackground(ColorUtils.createBackground(this.post.getCategoryRgbColor()));
                galleryLayout.setVisibility(VISIBLE);
            } else {
                galleryLayout.setVisibility(GONE);
            }

            if (this.post.isVideo()) {
                videoLayout.setBackground(ColorUtils.createBackground(this.post.getCategoryRgbColor()));
                videoLayout.setVisibility(VISIBLE);
            } else {
                videoLayout.setVisibility(GONE);
            }

            com.bumptech.glide.Glide.with(context)
                    .load(this.post.getImage())
                    .placeholder(GlideDefaults.defaultImage)
                    .into(imageView);

            // The bookmark icon is given as the placeholder and chosen by the state just read from
            // the activity.
            com.bumptech.glide.Glide
                    .with(context)
                    .load("")
                    .placeholder(this.post.isBookmarks() ? GlideDefaults.bookmarkedIcon : GlideDefaults.notBookmarkedIcon)
                    .into(bookmarkIcon);


        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private LinearLayout categoryLayout;
    private TextView categoryText;
    private LinearLayout lockedLayout;
    private LinearLayout galleryLayout;
    private LinearLayout videoLayout;
    private ImageView imageView;
    private TextView titleText;
    private TextView timeText;
    private ImageView bookmarkIcon;

    private void onCardClick(View view) {
        openPost();
    }

    private void onBookmarkClick(View view) {
        toggleBookmark();
    }

    private void onShareClick(View view) {
        sharePost();
    }

    private void toggleBookmark() {

        // A tap before setData is ignored.
        if (post == null) return;

        // The flip changes the model instance passed to setData, so anything holding that object
        // sees the new state.
        post.setBookmarks(!post.isBookmarks());
        com.bumptech.glide.Glide
                .with(context)
                .load("")
                .placeholder(post.isBookmarks() ? GlideDefaults.bookmarkedIcon : GlideDefaults.notBookmarkedIcon)
                .into(bookmarkIcon);

        // The event carries the whole model, already holding its new bookmark state.
        EventBus.getDefault().post(new BookmarkChangedEvent(post));
    }

    private void openPost() {
        if (post != null) {
            // Only the post id goes with the open request.
            EventBus.getDefault().post(new OpenPostEvent(post.getId()));
        }
    }

    private void sharePost() {
        if (post != null) {
            // Sharing sends the title and the web link exactly as the model holds them.
            EventBus.getDefault()
                    .post(new SharePostEvent(post.getTitle(), post.getWebLink()));
        }
    }
}

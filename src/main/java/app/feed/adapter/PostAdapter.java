/*
 * Renders a mixed feed list in a RecyclerView: a horizontal pager item, section divider titles,
 * and big and small post cards. getItemViewType maps each list object's class to a type code from
 * 1 to 4, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from the
 * same list entry. The card holders handle open, bookmark and share taps by reading the entry at
 * their current adapter position and posting an event on the default EventBus. The posts list and
 * the context field are shared by the adapter and its inner holders, and creating a
 * SmallPostViewHolder replaces that shared context.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.binding.TitleBinding;
import app.ui.binding.CardDetail2Binding;
import app.ui.binding.CardItem2Binding;

import app.utils.ColorUtils;
import app.views.PagerView;

import java.util.ArrayList;
import java.util.List;

import resources.GlideDefaults;

import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.ui.adapters.models.post.BigPostAdapterModel;
import rs.belnerel.core.ui.adapters.models.post.DividerPostAdapterModel;
import rs.belnerel.core.ui.adapters.models.post.SmallPostAdapterModel;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;

import events.BookmarkChangedEvent;
import events.OpenPostEvent;
import events.SharePostEvent;

import models.FeedItemModel;

/**
 * Uses the raw RecyclerView.Adapter type, so every holder is handled as a plain
 * RecyclerView.ViewHolder and cast to its concrete class by view type.
 */
public class PostAdapter extends RecyclerView.Adapter {

  /**
   * Holds objects of several unrelated model classes, so it is a raw List. The constructor
   * replaces the initial ArrayList with the caller's list reference rather than a copy, so later
   * changes the caller makes show up in the adapter.
   */
  private List posts = new ArrayList<>();
  /**
   * Used for Glide loads and cast to BaseActivity to look up bookmarks. It starts as the
   * constructor argument but is overwritten by every SmallPostViewHolder constructor.
   */
  private Context context;


  public PostAdapter(ArrayList posts, Context context) {
    this.posts = posts;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return posts.size();
  }

  // View types: 1 feed pager, 2 divider, 3 big post, 4 small post
  @Override
  public int getItemViewType(int position) {
    // Checks run in order and the first matching class wins. An object of none of these classes
    // gets -1, which matches no case in onBindViewHolder and reaches the default branch in
    // onCreateViewHolder.
    Object postItem = posts.get(position);

    if (postItem instanceof DividerPostAdapterModel) return 2;
    else if (postItem instanceof FeedItemModel) return 1;
    else if (postItem instanceof BigPostAdapterModel) return 3;
    else if (postItem instanceof SmallPostAdapterModel) return 4;
    else return -1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // Recomputes the type code from the list entry rather than reading holder.getItemViewType, so
    // the cast below relies on the list not changing type at this position between create and
    // bind.
    switch (getItemViewType(position)) {

      case 1:
        ((PagerView) holder.itemView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((PagerView) holder.itemView).setData((FeedItemModel) posts.get(position));
        break;

      case 2:

        DividerPostAdapterModel dividerPostAdapterModel = (DividerPostAdapterModel) posts.get(position);
        ((DividerViewHolder) holder).titleText.setText(dividerPostAdapterModel.getTitle());

        break;

      case 3:

        BigPostAdapterModel bigPostAdapterModel = (BigPostAdapterModel) posts.get(position);
        BigPostViewHolder bigPostViewHolder = (BigPostViewHolder) holder;

        try {
          // Bookmark state is read again from the BaseActivity on each bind and overwrites the
          // model's flag. If the context is not a BaseActivity, the cast throws, control jumps to
          // the catch, and the recycled card keeps the previous row's contents.
          bigPostAdapterModel.setBookmarks(((BaseActivity) context).isBookmarked(bigPostAdapterModel.getId()));

          bigPostViewHolder.title.setText(bigPostAdapterModel.getTitle());
          bigPostViewHolder.time.setText(bigPostAdapterModel.getTime());

          // A null or empty category title hides the category chip. Otherwise the chip takes a
          // background built from the category's RGB colour.
          if (bigPostAdapterModel.getCategoryTitle() == null || bigPostAdapterModel.getCategoryTitle().equals(""))
            bigPostViewHolder.categoryLayout.setVisibility(View.GONE);
          else {
            bigPostViewHolder.categoryLayout.setBackground(ColorUtils.createBackground(bigPostAdapterModel.getCategoryRgbColor()));
            bigPostViewHolder.categoryText.setText(bigPostAdapterModel.getCategoryTitle());
            bigPostViewHolder.categoryLayout.setVisibility(View.VISIBLE);
          }

          // Each badge is set both ways, visible or GONE, because recycled holders would otherwise
          // keep the last row's visibility. All three badges share the category colour.
          if (bigPostAdapterModel.isLocked()) {
            bigPostViewHolder.lockedBadge.setBackground(ColorUtils.createBackground(bigPostAdapterModel.getCategoryRgbColor()));
            bigPostViewHolder.lockedBadge.setVisibility(View.VISIBLE);
          } else bigPostViewHolder.lockedBadge.setVisibility(View.GONE);

          if (bigPostAdapterModel.isGallery()) {
            bigPostViewHolder.galleryBadge.setBackground(ColorUtils.createBackground(bigPostAdapterModel.getCategoryRgbColor()));
            bigPostViewHolder.galleryBadge.setVisibility(View.VISIBLE);
          } else bigPostViewHolder.galleryBadge.setVisibility(View.GONE);

          if (bigPostAdapterModel.isVideo()) {
            bigPostViewHolder.videoBadge.setBackground(ColorUtils.createBackground(bigPostAdapterModel.getCategoryRgbColor()));
            bigPostViewHolder.videoBadge.setVisibility(View.VISIBLE);
          } else bigPostViewHolder.videoBadge.setVisibility(View.GONE);

          // The placeholder stays in place until the image loads, and also when it fails.
          Glide.with(context).load(bigPostAdapterModel.getImage()).placeholder(GlideDefaults.PLACEHOLDER).into(bigPostViewHolder.image);
          // An empty model makes Glide show the given drawable, used here as the bookmark icon
          Glide.with(context).load("").placeholder(bigPostAdapterModel.isBookmarks() ? GlideDefaults.BOOKMARKED : GlideDefaults.NOT_BOOKMARKED).into(bigPostViewHolder.bookmarkButton);

        } catch (Exception ex) {
          // Any failure while binding is only logged. Fields set before the failure keep their new
          // values, and the rest keep the recycled ones.
          Logger.logException(ex);
        }

        break;

      case 4:

        SmallPostAdapterModel smallPostAdapterModel = (SmallPostAdapterModel) posts.get(position);
        SmallPostViewHolder smallPostViewHolder = (SmallPostViewHolder) holder;

        try {
          // Same flow as the big card. Only the layout fields and the image transform differ.
          smallPostAdapterModel.setBookmarks(((BaseActivity) context).isBookmarked(smallPostAdapterModel.getId()));

          smallPostViewHolder.title.setText(smallPostAdapterModel.getTitle());
          smallPostViewHolder.time.setText(smallPostAdapterModel.getTime());

          if (smallPostAdapterModel.getCategoryTitle() == null || smallPostAdapterModel.getCategoryTitle().equals(""))
            smallPostViewHolder.categoryLayout.setVisibility(View.GONE);
          else {
            smallPostViewHolder.categoryLayout.setBackground(ColorUtils.createBackground(smallPostAdapterModel.getCategoryRgbColor()));
            smallPostViewHolder.categoryText.setText(smallPostAdapterModel.getCategoryTitle());
            smallPostViewHolder.categoryLayout.setVisibility(View.VISIBLE);
          }

          if (smallPostAdapterModel.isLocked()) {
            smallPostViewHolder.lockedBadge.setBackground(ColorUtils.createBackground(smallPostAdapterModel.getCategoryRgbColor()));
            smallPostViewHolder.lockedBadge.setVisibility(View.VISIBLE);
          } else smallPostViewHolder.lockedBadge.setVisibility(View.GONE);

          if (smallPostAdapterModel.isGallery()) {
            smallPostViewHolder.galleryBadge.setBackground(ColorUtils.createBackground(smallPostAdapterModel.getCategoryRgbColor()));
            smallPostViewHolder.galleryBadge.setVisibility(View.VISIBLE);
          } else smallPostViewHolder.galleryBadge.setVisibility(View.GONE);

          if (smallPostAdapterModel.isVideo()) {
            smallPostViewHolder.videoBadge.setBackground(ColorUtils.createBackground(smallPostAdapterModel.getCategoryRgbColor()));
            smallPostViewHolder.videoBadge.setVisibility(View.VISIBLE);
          } else smallPostViewHolder.videoBadge.setVisibility(View.GONE);

          // Crops the image to fill the view and then rounds its corners with a radius of 2
          // pixels. The order matters, because rounding before the crop would cut the corners
          // away.
          Glide.with(context).load(smallPostAdapterModel.getImage()).placeholder(GlideDefaults.PLACEHOLDER).transform(new CenterCrop(), new RoundedCorners(2)).into(smallPostViewHolder.image);
          Glide.with(context).load("").placeholder(smallPostAdapterModel.isBookmarks() ? GlideDefaults.BOOKMARKED : GlideDefaults.NOT_BOOKMARKED).into(smallPostViewHolder.bookmarkButton);

        } catch (Exception ex) {
          Logger.logException(ex);
        }

        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Layouts are inflated with attachToParent set to false because RecyclerView attaches the view
    // itself. An unknown type, such as -1, returns null.
    switch (viewType) {
      case 1:
        PagerView pager = new PagerView(context);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the pager.
        // Binding reaches the pager through holder.itemView.
        return new RecyclerView.ViewHolder(pager) {};

      case 2:
        TitleBinding titleBinding = TitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DividerViewHolder(titleBinding);

      case 3:
        CardDetail2Binding bigPostBinding = CardDetail2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BigPostViewHolder(bigPostBinding);

      case 4:
        CardItem2Binding smallPostBinding = CardItem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SmallPostViewHolder(smallPostBinding);

      default:
        return null;
    }
  }

  /**
   * Maps the big card's generated binding fields onto role fields used by binding. The layout
   * names differ from the roles, for example badgeImage holds the post image and thumbnail holds
   * the bookmark icon.
   */
  public class BigPostViewHolder extends RecyclerView.ViewHolder {

    TextView title, time;
    ImageView image, bookmarkButton, shareButton;
    LinearLayout categoryLayout, lockedBadge, galleryBadge, videoBadge;
    TextView categoryText;

    public BigPostViewHolder(CardDetail2Binding bigPostBinding) {
      super(bigPostBinding.getRoot());

      categoryLayout = bigPostBinding.leadingBinding.getRoot();
      categoryText = bigPostBinding.leadingBinding.caption;

      lockedBadge = bigPostBinding.imageBinding.getRoot();
      galleryBadge = bigPostBinding.ratingBinding.rowLayout;
      videoBadge = bigPostBinding.footerBinding.contentLayout;

      image = bigPostBinding.badgeImage;
      title = bigPostBinding.descriptionText;
      time = bigPostBinding.nameText;
      bookmarkButton = bigPostBinding.thumbnail;
      shareButton = bigPostBinding.shareImage;

      // A tap anywhere on the card opens the post. The bookmark and share icons have their own
      // listeners.
      bigPostBinding.cardView.setOnClickListener(this::onOpenClicked);
      bookmarkButton.setOnClickListener(this::onBookmarkClicked);
      shareButton.setOnClickListener(this::onShareClicked);
    }

    private void onOpenClicked(View view) {
      openPost();
    }

    private void onBookmarkClicked(View view) {
      toggleBookmark();
    }

    private void onShareClicked(View view) {
      sharePost();
    }

    /**
     * Flips the bookmark flag on the list's model, redraws the icon at once, and posts a
     * BookmarkChangedEvent carrying that model. The next bind replaces the flag with
     * BaseActivity.isBookmarked, so the toggle only survives a rebind if that lookup reflects it.
     */
    private void toggleBookmark() {

      try {
        // getAdapterPosition returns -1 (NO_POSITION) while the item is removed or waiting for
        // layout. The list lookup then throws and the tap is only logged. A list entry that is not
        // a BasePostModel fails the same way.
        BasePostModel bigPostAdapterModel = (BasePostModel) posts.get(getAdapterPosition());
        bigPostAdapterModel.setBookmarks(!bigPostAdapterModel.isBookmarks());
        Glide.with(context).load("").placeholder(bigPostAdapterModel.isBookmarks() ? GlideDefaults.BOOKMARKED : GlideDefaults.NOT_BOOKMARKED).into(bookmarkButton);
        EventBus.getDefault().post(new BookmarkChangedEvent(bigPostAdapterModel));
      } catch (Exception ex) {
        Logger.logException(ex);
      }
    }

    private void openPost() {
      try {
        BasePostModel bigPostAdapterModel = (BasePostModel) posts.get(getAdapterPosition());
        // Only the post id travels in the event. The subscriber is left to load or find the post
        // from it.
        EventBus.getDefault().post(new OpenPostEvent(bigPostAdapterModel.getId()));
      } catch (Exception ex) {
        Logger.logException(ex);
      }
    }

    private void sharePost() {
      try {
        BasePostModel bigPostAdapterModel = (BasePostModel) posts.get(getAdapterPosition());
        // Sends the title and web link for sharing.
        EventBus.getDefault().post(new SharePostEvent(bigPostAdapterModel.getTitle(), bigPostAdapterModel.getWebLink()));
      } catch (Exception ex) {
        Logger.logException(ex);
      }
    }
  }

  /**
   * Binds a small post card; same actions as the big card, using the CardItem2Binding layout.
   */
  public class SmallPostViewHolder extends RecyclerView.ViewHolder {

    TextView title, time;
    ImageView image, bookmarkButton, shareButton;
    LinearLayout categoryLayout, lockedBadge, galleryBadge, videoBadge;
    TextView categoryText;

    public SmallPostViewHolder(CardItem2Binding smallPostBinding) {
      super(smallPostBinding.getRoot());

      // Replaces the adapter-wide context with this view's context, so from then on every Glide
      // call and BaseActivity cast in the adapter, big cards included, uses it.
      context = itemView.getContext();

      // The same roles come from different binding fields than in the big card: badge is the
      // image, header is the category chip, and icon is the share button.
      image = smallPostBinding.badge;

      categoryLayout = smallPostBinding.header.getRoot();
      categoryText = smallPostBinding.header.caption;

      lockedBadge = smallPostBinding.summary.layout;
      galleryBadge = smallPostBinding.actions.rowLayout;
      videoBadge = smallPostBinding.footer.contentLayout;

      time = smallPostBinding.subtitleText;
      title = smallPostBinding.titleText;
      bookmarkButton = smallPostBinding.thumbnail;
      shareButton = smallPostBinding.icon;

      // The listeners are attached once per holder and read the current position on each tap, so
      // they stay correct after recycling.
      smallPostBinding.cardView.setOnClickListener(this::onOpenClicked);
      bookmarkButton.setOnClickListener(this::onBookmarkClicked);
      shareButton.setOnClickListener(this::onShareClicked);
    }

    private void onOpenClicked(View view) {
      openPost();
    }

    private void onBookmarkClicked(View view) {
      toggleBookmark();
    }

    private void onShareClicked(View view) {
      sharePost();
    }

    /**
     * Same toggle as on the big card: flip the flag, redraw the icon, then post the model on the
     * EventBus.
     */
    private void toggleBookmark() {

      try {
        BasePostModel smallPostAdapterModel = (BasePostModel) posts.get(getAdapterPosition());
        smallPostAdapterModel.setBookmarks(!smallPostAdapterModel.isBookmarks());
        Glide.with(context).load("").placeholder(smallPostAdapterModel.isBookmarks() ? GlideDefaults.BOOKMARKED : GlideDefaults.NOT_BOOKMARKED).into(bookmarkButton);
        EventBus.getDefault().post(new BookmarkChangedEvent(smallPostAdapterModel));
      } catch (Exception ex) {
        Logger.logException(ex);
      }
    }

    private void openPost() {
      try {
        BasePostModel smallPostAdapterModel = (BasePostModel) posts.get(getAdapterPosition());
        EventBus.getDefault().post(new OpenPostEvent(smallPostAdapterModel.getId()));
      } catch (Exception ex) {
        Logger.logException(ex);
      }
    }

    private void sharePost() {
      try {
        BasePostModel smallPostAdapterModel = (BasePostModel) posts.get(getAdapterPosition());
        EventBus.getDefault().post(new SharePostEvent(smallPostAdapterModel.getTitle(), smallPostAdapterModel.getWebLink()));
      } catch (Exception ex) {
        Logger.logException(ex);
      }
    }
  }

  /**
   * Shows only a section title taken from a DividerPostAdapterModel. It has no click handling.
   */
  public class DividerViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;

    public DividerViewHolder(TitleBinding titleBinding) {
      super(titleBinding.getRoot());

      // The layout's label view holds the divider title set in onBindViewHolder.
      titleText = titleBinding.label;
    }
  }

}

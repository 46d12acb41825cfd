/*
 * Drives a home feed RecyclerView whose items are a mixed list of banners, post blocks, currency
 * sliders, category blocks, single posts and images. The add methods append in display order and
 * wrap raw lists in FeedItemModel, CategoryBlockModel or SliderModel. getItemViewType maps each
 * item's class to a number, onCreateViewHolder builds the matching custom view, and
 * onBindViewHolder casts that view and hands it the item. Neither the add methods nor clear notify
 * the RecyclerView, so callers must do that after changing the list.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.core.api.models.response.banner.MobileBannerModel;
import rs.belnerel.core.api.models.response.image.ImageModel;
import rs.belnerel.core.ui.adapters.models.post.BigPostAdapterModel;

import models.CategoryBlockModel;
import models.FeedItemModel;
import models.SliderModel;

import app.views.BannerView;
import app.views.BigPostView;
import app.views.CurrencyView;
import app.views.ImageOfTheDayView;
import app.views.PagerView;
import app.views.RecyclerContainerView;

public class HomeFeedAdapter extends RecyclerView.Adapter {

    /**
     * Holds objects of unrelated types; the class of each item alone decides its row type.
     */
    private List<Object> items = new ArrayList<>();

    private LayoutInflater inflater;

    private Context context;

    public HomeFeedAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private Object getItem(int position) {
        return items.get(position);
    }

    public void addBanner(MobileBannerModel banner) {
        items.add(banner);
    }

    /**
     * Appends each banner as its own row, in list order.
     */
    public void addBanners(List<MobileBannerModel> banners) {
        for (MobileBannerModel banner : banners) {
            items.add(banner);
        }
    }

    public void addPost(BigPostAdapterModel post) {
        items.add(post);
    }

    /**
     * The whole list becomes one row, shown by a PagerView.
     */
    public void addPostsBlock(List posts) {
        items.add(new FeedItemModel(posts));
    }

    /**
     * The title and the list together become one row, shown by a RecyclerContainerView.
     */
    public void addCategoryBlock(String title, List posts) {
        items.add(new CategoryBlockModel(title, posts));
    }

    /**
     * The list becomes one row, shown by a CurrencyView.
     */
    public void addSlider(List currencies) {
        items.add(new SliderModel(currencies));
    }

    public void addImage(ImageModel imageModel) {
        items.add(imageModel);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type numbers are banner 0, post block 1, slider 2, category block 3, single post 4 and
        // image 5; for example, a CategoryBlockModel at position 2 returns 3 and gets a
        // RecyclerContainerView.
        Object item = items.get(position);

        if (item instanceof MobileBannerModel) {
            return 0;
        }
        if (item instanceof FeedItemModel) {
            return 1;
        }
        if (item instanceof SliderModel) {
            return 2;
        }

        if (item instanceof CategoryBlockModel) {
            return 3;
        }

        if (item instanceof BigPostAdapterModel) {
            return 4;
        }

        if (item instanceof ImageModel) {
            return 5;
        }

        // Any other object gets -1, for which onCreateViewHolder has no case.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item, and each case casts the holder's view to the
        // class that onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case 0:
                MobileBannerModel bannerModel = (MobileBannerModel) getItem(position);
                ((BannerView) holder.itemView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((BannerView) holder.itemView).setData(bannerModel);
                // A reused view drops the listener of the banner it showed before.
                holder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.itemView.getTag());
                // When the banner view enters the window it shows the banner; when it leaves, the
                // player is released only for video banners.
                View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        ((BannerView) holder.itemView).showBanner();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        // bannerModel is the one captured at this bind, so a rebind with a new
                        // model installs a new listener that checks the new model.
                        if (bannerModel.isVideo()) {
                            ((BannerView) holder.itemView).releasePlayer();
                        }
                    }
                };
                // The tag keeps this listener so that the next bind of the same view can find and
                // remove it, leaving only the listener from the latest bind registered.
                holder.itemView.setTag(attachListener);
                ((BannerView) holder.itemView).addOnAttachStateChangeListener(attachListener);
                break;
            // As in the banner case, the view gets full-width, content-height layout params before
            // its data.
            case 1:
                ((PagerView) holder.itemView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((PagerView) holder.itemView).setData((FeedItemModel) getItem(position));
                break;
            case 2:
                ((CurrencyView) holder.itemView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((CurrencyView) holder.itemView).setData((SliderModel) getItem(position));
                break;
            case 3:
                ((RecyclerContainerView) holder.itemView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((RecyclerContainerView) holder.itemView).setData((CategoryBlockModel) getItem(position));
                break;
            case 4:
                ((BigPostView) holder.itemView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((BigPostView) holder.itemView).setData((BigPostAdapterModel) getItem(position));
                break;
            case 5: {
                ((ImageOfTheDayView) holder.itemView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((ImageOfTheDayView) holder.itemView).setData((ImageModel) getItem(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built in code with the adapter's context rather than inflated from layouts.
        switch (viewType) {
            case 0:
                BannerView bannerView = new BannerView(context);
                // RecyclerView.ViewHolder is abstract, so each case wraps its view in an empty
                // anonymous subclass.
                return new RecyclerView.ViewHolder(bannerView) { };
            case 1:
                PagerView pagerView = new PagerView(context);
                return new RecyclerView.ViewHolder(pagerView) { };
            case 2:
                CurrencyView currencyView = new CurrencyView(context);
                return new RecyclerView.ViewHolder(currencyView) { };
            case 3:
                RecyclerContainerView recyclerContainerView = new RecyclerContainerView(context);
                return new RecyclerView.ViewHolder(recyclerContainerView) { };
            case 4:
                BigPostView bigPostView = new BigPostView(context);
                return new RecyclerView.ViewHolder(bigPostView) { };
            case 5: {
                ImageOfTheDayView imageOfTheDayView = new ImageOfTheDayView(context);
                return new RecyclerView.ViewHolder(imageOfTheDayView) { };
            }
            default:
                // unknown view types get no holder
                return null;
        }
    }

    /**
     * Empties the list without notifying; call notifyDataSetChanged afterwards, before the
     * RecyclerView binds again.
     */
    public void clear() {
        items.clear();
    }
}

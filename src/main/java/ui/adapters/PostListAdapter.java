/*
 * Shows posts in a RecyclerView, one InfoItemBinding row per post, and reports a tapped post by
 * posting an OpenPostEvent with its id on the default EventBus. The adapter keeps the caller's
 * list object itself, so item count and binding read whatever that list holds. onCreateViewHolder
 * wraps each inflated binding in a PostViewHolder, and onBindViewHolder fills it with the post's
 * image, date range, HTML-rendered title and optional category label.
 */
package ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InfoItemBinding;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import resources.GlideDefaults;

import rs.belnerel.core.api.models.response.post.BasePostModel;

import events.OpenPostEvent;

import app.utils.ColorUtils;
import app.utils.DateFormats;

public class PostListAdapter extends RecyclerView.Adapter {

    private List<BasePostModel> posts = new ArrayList<>();
    private Context context;

    public PostListAdapter(List<BasePostModel> posts, Context context) {
        this.posts = posts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Any exception while binding a row is logged and not rethrown.
        try {
            BasePostModel post = posts.get(i);

            // The cast holds because onCreateViewHolder only creates PostViewHolder instances.
            PostViewHolder postHolder = (PostViewHolder) holder;

            Glide.with(context)
                    .load(post.getImage())
                    .placeholder(GlideDefaults.defaultOption).into(postHolder.image);

            postHolder.dateText.setText(DateFormats.formatTimeRange(post.getPublishedAt(), post.getUpdatedAt()));
            postHolder.titleText.setText(Html.fromHtml(post.getTitle()));

            // Visibility is set in both branches because holders are reused: a holder that showed
            // a category for an earlier post would otherwise stay visible for a post whose
            // category title is null or empty.
            if (post.getCategoryTitle() != null && !post.getCategoryTitle().equals("")) {
                // The label background is built from the category's RGB color.
                postHolder.categoryContainer.setBackground(ColorUtils.createBackground(post.getCategoryRgbColor()));
                postHolder.categoryText.setText(post.getCategoryTitle());
                postHolder.categoryContainer.setVisibility(View.VISIBLE);
            }else{
                postHolder.categoryContainer.setVisibility(View.GONE);
            }

        }catch (Exception e){
            Logger.logError(e);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        InfoItemBinding binding = InfoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new PostViewHolder(binding);
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        LinearLayout categoryContainer;
        TextView dateText, titleText, categoryText;

        public PostViewHolder(InfoItemBinding binding) {
            super(binding.getRoot());
            image = binding.photo;

            categoryContainer = binding.avatar.getRoot();
            categoryText = binding.avatar.caption;

            dateText = binding.subtitleText;
            titleText = binding.nameText;

            binding.infoLayout.setOnClickListener(view -> onClick(view));

        }

        private void onClick(View view){
            postSelected();
        }

        private void postSelected(){
            try {
                // getAdapterPosition can be NO_POSITION (-1) while updates are pending;
                // posts.get(-1) then throws, the exception is only logged and the tap is dropped.
                EventBus.getDefault().post(new OpenPostEvent(posts.get(getAdapterPosition()).getId()));
            }catch ( Exception e){
                Logger.logError(e);
            }
        }
    }
}

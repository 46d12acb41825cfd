/*
 * Binds a list of comment models to rows showing nick, time, text, vote counts and a reply button,
 * and turns taps into like, dislike or reply events on the default EventBus. On bind, a comment
 * for which the hosting activity's findCommentById returns a model takes that model's vote flags,
 * and its vote buttons are locked. A vote changes the list's model in place and updates its count
 * and icon before posting the event. The context is cast to BaseActivity on every bind, so it must
 * be one.
 */
package app.comment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.binding.DetailRowBinding;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import resources.GlideDefaults;

import rs.belnerel.MainApplication;
import rs.belnerel.comment.ui.adapters.models.CommentAdapterModel;
import rs.belnerel.core.ui.activities.base.BaseActivity;
import rs.belnerel.core.utils.bundle.models.SendCommentBundleModel;
import rs.belnerel.welcome.api.models.response.TranslateModel;

import events.AddCommentEvent;
import events.DislikeCommentEvent;
import events.LikeCommentEvent;

public class CommentAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this with the caller's own list, not a copy, so both share its
     * models, which vote and answer change in place.
     */
    private List items = new ArrayList();
    private Context context;
    /**
     * Read once at construction; only the reply button's label comes from it.
     */
    private TranslateModel translate;

    public CommentAdapter(List items, Context context) {
        translate = MainApplication.getTranslateModel();
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            CommentAdapterModel model = (CommentAdapterModel) items.get(position);
            CommentViewHolder viewHolder = ((CommentViewHolder) holder);
            CommentAdapterModel oldModel = ((BaseActivity) context).findCommentById(model.getId());

            // A comment the activity already knows keeps its earlier vote, and both buttons are
            // disabled, so it cannot be voted on again; any other comment gets them enabled, since
            // a recycled row may come disabled from an earlier vote.
            if (oldModel != null) {
                model.setLike(oldModel.isLike());
                model.setDislike(oldModel.isDislike());
                viewHolder.dislikeButton.setClickable(false);
                viewHolder.likeButton.setClickable(false);
            } else {
                viewHolder.dislikeButton.setClickable(true);
                viewHolder.likeButton.setClickable(true);
            }

            // Only the placeholder sets an icon here, picked from the model's flag: isLike() true
            // gives likedIcon and false gives likeIcon. The dislike icon below works the same way.
            Glide.with(context)
                .load("")
                .placeholder(model.isLike() ? GlideDefaults.likedIcon : GlideDefaults.likeIcon)
                .into(viewHolder.likeButton);

            Glide.with(context)
                .load("")
                .placeholder(model.isDislike() ? GlideDefaults.dislikedIcon : GlideDefaults.dislikeIcon)
                .into(viewHolder.dislikeButton);

            viewHolder.nick.setText(model.getNick());
            viewHolder.dateTime.setText(model.getDateAndTime());
            viewHolder.content.setText(model.getContent());
            viewHolder.likeCount.setText(model.getLikeCountText());
            viewHolder.dislikeCount.setText(model.getDislikeCountText());
            viewHolder.answerButton.setText(translate.getmAnswerText());
        } catch (Exception exc) {
            // Any failure, such as a context that is not a BaseActivity or a missing translation,
            // is only logged, and views not yet set keep whatever an earlier bind left in them.
            Logger.error(exc);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailRowBinding rowBinding = DetailRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommentViewHolder(rowBinding);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView nick;
        TextView dateTime;
        TextView content;
        ImageView likeButton;
        TextView likeCount;
        ImageView dislikeButton;
        TextView dislikeCount;
        TextView answerButton;

        public CommentViewHolder(DetailRowBinding rowBinding) {
            super(rowBinding.getRoot());
            nick = rowBinding.second;
            dateTime = rowBinding.third;
            content = rowBinding.fourth;
            likeButton = rowBinding.secondIcon;
            likeCount = rowBinding.sixth;
            dislikeButton = rowBinding.firstIcon;
            dislikeCount = rowBinding.fifth;
            answerButton = rowBinding.first;

            // Listeners are attached once per holder rather than per bind, so each tap looks up
            // its model afresh.
            likeButton.setOnClickListener(view -> onLikeClick(view));
            dislikeButton.setOnClickListener(view -> onDislikeClick(view));
            answerButton.setOnClickListener(view -> onAnswerClick(view));
        }

        private void onLikeClick(View v) {
            like();
        }

        private void onDislikeClick(View v) {
            dislike();
        }

        private void onAnswerClick(View v) {
            answer();
        }

        // choice: 1 for a like, -1 for a dislike; a comment can be voted only once
        private void vote(int choice) {
            try {
                // The row's position is read from getAdapterPosition() at click time, not when the holder was
                // bound.
                CommentAdapterModel model = (CommentAdapterModel) items.get(getAdapterPosition());
                // A model with either flag set is skipped, so each comment takes one vote: after a
                // like, a dislike tap changes neither count nor icon.
                if (!model.isLike() && !model.isDislike()) {
                    switch(choice) {
                        case 1:
                            model.setLike(true);
                            model.setLikeCount(model.getLikeCount() + 1);
                            likeCount.setText(model.getLikeCountText());
                            Glide.with(context)
                                .load("")
                                .placeholder(GlideDefaults.likedIcon)
                                .into(likeButton);
                            // The event carries the adapter's own model instance, which already
                            // holds the new flag and count.
                            EventBus.getDefault().post(new LikeCommentEvent(model));
                            break;
                        case -1:
                            model.setDislike(true);
                            model.setDislikeCount(model.getDislikeCount() + 1);
                            dislikeCount.setText(model.getDislikeCountText());
                            Glide.with(context)
                                .load("")
                                .placeholder(GlideDefaults.dislikedIcon)
                                .into(dislikeButton);
                            EventBus.getDefault().post(new DislikeCommentEvent(model));
                            break;
                    }
                    // Both buttons are locked after either vote, the same state onBindViewHolder
                    // gives comments the activity finds by id.
                    dislikeButton.setClickable(false);
                    likeButton.setClickable(false);
                }
            } catch (Exception exc) {
                // Also reached when getAdapterPosition() returns -1 for a row no longer bound, so
                // items.get throws and the tap is dropped.
                Logger.error(exc);
            }
        }

        /**
         * Marks the model liked without changing its count, so later vote taps on this row are
         * skipped and a rebind shows the liked icon. The event carries only the id and nick.
         */
        private void answer() {
            try {
                CommentAdapterModel model = (CommentAdapterModel) items.get(getAdapterPosition());
                model.setLike(true);
                model.setDislike(false);
                EventBus.getDefault().post(new AddCommentEvent(new SendCommentBundleModel(model.getId(), model.getNick())));
            } catch (Exception exc) {
                Logger.error(exc);
            }
        }

        private void dislike() {
            vote(-1);
        }

        private void like() {
            vote(1);
        }
    }
}

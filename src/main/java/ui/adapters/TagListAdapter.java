/*
 * Lists tag titles in a RecyclerView, one SingleTextLinearBinding row per tag, reading directly
 * from the list object passed in. Each TagViewHolder holds the binding's label and a click
 * listener on its layout. A tap looks up the tag at the holder's position and sends the whole
 * TagModel, not only an id, in the event.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleTextLinearBinding;

import org.greenrobot.eventbus.EventBus;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.core.api.models.response.tag.TagModel;

import events.SearchTagEvent;

/**
 * Binds tags to single-line rows; clicking a row posts a SearchTagEvent.
 */
public class TagListAdapter extends RecyclerView.Adapter {

    private List<TagModel> tags = new ArrayList<>();
    public TagListAdapter(List<TagModel> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Only the title is set on the row; any binding exception is logged rather than thrown.
        try {
            TagModel tag = tags.get(i);

            TagViewHolder tagHolder = (TagViewHolder) holder;
            tagHolder.titleText.setText(tag.getTitle());

         }catch (Exception e){
            Logger.logError(e);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SingleTextLinearBinding binding = SingleTextLinearBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TagViewHolder(binding);
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public TagViewHolder(SingleTextLinearBinding binding) {
            super(binding.getRootLayout());
            titleText = binding.label;
            binding.layout.setOnClickListener(view -> onClick(view));

        }

        private void onClick(View view){
            tagSelected();
        }

        private void tagSelected(){
            try {
                // getLayoutPosition gives the position from the last layout pass, which can differ
                // from the adapter position right after the list changes; an out-of-range position
                // throws and is only logged.
                EventBus.getDefault().post(new SearchTagEvent(tags.get(getLayoutPosition())));
            }catch ( Exception e){
                Logger.logError(e);
            }
        }
    }
}

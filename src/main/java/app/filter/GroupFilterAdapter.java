/*
 * Shows a row of filter tabs, of which one is marked active after any tap. A tap on an inactive
 * tab clears every model's active flag and sets the tapped one. It then rebinds all rows so their
 * colors follow the new state, and only after that calls the listener, which can read the new
 * choice through getSelectedValue. The adapter changes the caller's model list in place.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.R;
import app.ui.binding.ItemSectionBinding;

import rs.belnerel.search.ui.adapters.models.GroupFilterAdapterModel;

/**
 * Filter tabs (search groups, payment package kinds): one is active at a time; a tap on another
 * makes it the active one and tells the listener.
 */
public class GroupFilterAdapter extends RecyclerView.Adapter<GroupFilterAdapter.FilterViewHolder> {

    public interface OnFilterChangedListener {
        void onFilterChanged();
    }

    private List<GroupFilterAdapterModel> filters;
    private Context context;
    private OnFilterChangedListener listener;

    public GroupFilterAdapter(List<GroupFilterAdapterModel> filters, Context context, OnFilterChangedListener listener) {
        this.filters = filters;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The filter value of the active tab, or null when none is active.
     */
    public String getSelectedValue() {
        // Returns the first active model's filter, so if the list arrived with several tabs
        // active, the earliest one wins.
        for (GroupFilterAdapterModel filter : filters) {
            if (filter.isActive()) {
                return filter.getFilter();
            }
        }
        return null;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(ItemSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        GroupFilterAdapterModel filter = filters.get(position);
        holder.title.setText(filter.getTitle());
        // Active tabs use the primary color with on-primary text; inactive tabs use the card
        // background with primary text.
        holder.title.setTextColor(ContextCompat.getColor(context, filter.isActive() ? R.color.text_on_primary : R.color.text_primary));
        holder.title.setBackgroundColor(ContextCompat.getColor(context, filter.isActive() ? R.color.primary : R.color.card_background));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public FilterViewHolder(ItemSectionBinding binding) {
            super(binding.getRoot());
            title = binding.messageView;
            title.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            int position = getAdapterPosition();
            // A holder with no adapter position is ignored, and so is a tap on the tab that is
            // already active, so the listener fires only on a real change.
            if (position == RecyclerView.NO_POSITION || filters.get(position).isActive()) {
                return;
            }
            for (GroupFilterAdapterModel filter : filters) {
                filter.setActive(false);
            }
            filters.get(position).setActive(true);
            // The whole list is refreshed because two rows change, the one turned off and the one
            // turned on; for example, with A active, tapping C at position 2 clears A and sets C,
            // and getSelectedValue then returns C's filter.
            notifyDataSetChanged();
            listener.onFilterChanged();
        }
    }
}

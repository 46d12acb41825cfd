/*
 * Shows each TabPageModel's title as a plain padded TextView row. A long press on a row asks the
 * SettingsEventListener to start the drag. During the drag, TabsTouchHelperCallback calls
 * onItemMove for each step and onItemDropped at the end, which hands the re-ordered list to
 * TabsView.
 */
package tabs;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import rs.belnerel.core.ui.adapters.models.TabPageModel;

/**
 * The home tabs as rows; a long press starts dragging a row, and a drop reports the new order.
 * The list is the caller's own, so moves re-order it in place.
 */
public class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.TabViewHolder> {

    public boolean dragEnabled = true;
    private final List<TabPageModel> tabs;
    private final Context context;
    private final TabsView view;
    private final SettingsEventListener listener;

    public TabsAdapter(List<TabPageModel> tabs, Context context, TabsView view, SettingsEventListener listener) {
        this.tabs = tabs;
        this.context = context;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        // 16 dp is turned into pixels by the screen density; at density 2.0 that is 32 px at the
        // sides and 16 px above and below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding / 2, padding, padding / 2);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TabViewHolder(title);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.title.setText(tabs.get(position).getTitle());
        // The listener captures the holder rather than the position, so a drag started after rows
        // have moved still uses the row's current place. Returning true consumes the long press.
        holder.title.setOnLongClickListener(v -> {
            listener.onStartDrag(holder);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    void onItemMove(int fromPosition, int toPosition) {
        // The rows are swapped rather than removed and inserted. When a drag passes rows one step
        // at a time, moving row 0 to 2 arrives as swap(0,1) then swap(1,2), which leaves the other
        // rows in order.
        Collections.swap(tabs, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    void onItemDropped() {
        // The caller gets back the same list instance it supplied, already in its new order.
        view.onTabsReordered(tabs);
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TabViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}

package tabs;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts the drag of a tab row.
 */
public interface SettingsEventListener {

    /**
     * Called on a row's long press with that row's holder.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

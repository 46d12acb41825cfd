package tabs;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts the drag of a tab row.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

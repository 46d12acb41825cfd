/*
 * Lets ItemTouchHelper drag tab rows vertically and passes each move and the final drop to
 * TabsAdapter.
 */
package tabs;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves tab rows up and down; the drag is started by the adapter's rows, not by a long press here.
 */
public class TabsTouchHelperCallback extends ItemTouchHelper.Callback {

    private final TabsAdapter adapter;

    public TabsTouchHelperCallback(TabsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down are allowed for dragging and no swipe directions are set, so rows can't be
        // swiped away and onSwiped has nothing to do.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // These are the adapter positions at the moment of the move; returning true tells
        // ItemTouchHelper the move was applied.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs when the row's interaction ends, so the new order is reported once per
        // drop.
        adapter.onItemDropped();
    }
}

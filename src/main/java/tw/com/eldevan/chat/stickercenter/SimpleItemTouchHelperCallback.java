/*
 * Connects ItemTouchHelper gestures to an ItemTouchHelperAdapter. A long-press drag reports each
 * move through onItemMove, and the view holder is told when it is picked up and when it is
 * released.
 */
package tw.com.eldevan.chat.stickercenter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
	private final ItemTouchHelperAdapter mAdapter;

	public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter mAdapter) {
		this.mAdapter = mAdapter;
	}

	public boolean isItemViewSwipeEnabled() {
		return false;
	}

	public boolean isLongPressDragEnabled() {
		return true;
	}

	public int getMovementFlags(RecyclerView recyclerView,
			RecyclerView.ViewHolder viewHolder) {
		// 3 combines UP and DOWN as drag directions, and 48 combines START and END as swipe
		// directions. Swipes still never begin, because isItemViewSwipeEnabled returns false.
		return makeMovementFlags(3, 48);
	}

	public boolean onMove(RecyclerView recyclerView,
			RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		this.mAdapter.onItemMove(source.getAdapterPosition(),
				target.getAdapterPosition());
		// Returning true tells ItemTouchHelper the move was accepted, so dragging continues from
		// the new position.
		return true;
	}

	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		this.mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
	}

	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder,
			int actionState) {
		// Zero is ACTION_STATE_IDLE, so a holder is marked selected only while a drag or swipe is
		// active.
		if (actionState != 0) {
			// Every holder in the list must implement ItemTouchHelperViewHolder, or this cast and
			// the one in clearView throw ClassCastException.
			ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
			itemViewHolder.onItemSelected();
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	public void clearView(RecyclerView recyclerView,
			RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
		itemViewHolder.onItemClear();
	}
}

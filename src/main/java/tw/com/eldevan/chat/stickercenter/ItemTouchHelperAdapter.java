/*
 * Callbacks for moving a list item or dismissing it by position.
 */
package tw.com.eldevan.chat.stickercenter;

public interface ItemTouchHelperAdapter {
	void onItemMove(int fromPosition, int toPosition);

	void onItemDismiss(int position);
}

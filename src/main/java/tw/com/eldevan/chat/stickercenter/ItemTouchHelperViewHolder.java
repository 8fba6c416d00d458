/*
 * Callbacks for when a list item's view is selected or cleared.
 */
package tw.com.eldevan.chat.stickercenter;

public interface ItemTouchHelperViewHolder {
	void onItemSelected();

	void onItemClear();
}

/*
 * Lets a list row ask its owner to begin dragging that row's view holder.
 */
package tw.com.eldevan.chat.stickercenter;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
  void onStartDrag(RecyclerView.ViewHolder paramViewHolder);
}

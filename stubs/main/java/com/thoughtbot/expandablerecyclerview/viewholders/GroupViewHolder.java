// Stand-in for expandable-recycler-view (com.thoughtbot, not served): the row of a group, told when it opens and closes.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) { super(itemView); }
    public void expand() { }
    public void collapse() { }
}

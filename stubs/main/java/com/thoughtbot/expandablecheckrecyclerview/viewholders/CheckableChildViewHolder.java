// Stand-in for expandable-check-recycler-view (com.thoughtbot, not served): the row of a child, checked through its Checkable.
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckableChildViewHolder extends RecyclerView.ViewHolder {
    public CheckableChildViewHolder(View itemView) { super(itemView); }
    public abstract Checkable getCheckable();
    public void onBindViewHolder(int flatPos, boolean checked) { getCheckable().setChecked(checked); }
}

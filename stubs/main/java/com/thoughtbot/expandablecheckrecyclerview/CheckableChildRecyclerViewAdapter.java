// Stand-in for expandable-check-recycler-view (com.thoughtbot, not served): lists each group followed by its children (all groups open); a tap on a child toggles it.
package com.thoughtbot.expandablecheckrecyclerview;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import java.util.List;

public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int GROUP = 1, CHILD = 2;
    private final List<? extends CheckedExpandableGroup> groups;
    private OnChildCheckChangedListener childCheckListener;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) { this.groups = groups; }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);
    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group, int childIndex);
    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public List<? extends CheckedExpandableGroup> getGroups() { return groups; }
    public void setChildClickListener(OnChildCheckChangedListener listener) { childCheckListener = listener; }

    /** {group index, child index or -1} of a flat position. */
    private int[] locate(int flatPos) {
        int pos = flatPos;
        List<? extends CheckedExpandableGroup> list = getGroups();
        for (int g = 0; g < list.size(); g++) {
            if (pos == 0) return new int[] {g, -1};
            int count = list.get(g).getItemCount();
            if (pos <= count) return new int[] {g, pos - 1};
            pos -= count + 1;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos);
    }

    @Override public int getItemViewType(int position) { return locate(position)[1] < 0 ? GROUP : CHILD; }

    @Override public int getItemCount() {
        int n = 0;
        for (CheckedExpandableGroup g : getGroups()) n += 1 + g.getItemCount();
        return n;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateCheckChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        CheckedExpandableGroup group = getGroups().get(at[0]);
        // Group rows get no click handling here, so a tap never collapses a group; in the library
        // a tap on a group toggles it and calls expand or collapse on its holder.
        if (at[1] < 0) { onBindGroupViewHolder((GVH) holder, position, group); return; }
        CCVH child = (CCVH) holder;
        int childIndex = at[1];
        child.onBindViewHolder(position, group.isChildChecked(childIndex));
        onBindCheckChildViewHolder(child, position, group, childIndex);
        child.itemView.setOnClickListener(v -> {
            boolean checked = !group.isChildChecked(childIndex);
            group.onChildClicked(childIndex, checked);
            child.getCheckable().setChecked(checked);
            if (childCheckListener != null) childCheckListener.onChildCheckChanged(v, checked, child.getAdapterPosition());
        });
    }
}

// Stand-in for UltimateRecyclerView (com.marshalchen, not served): an adapter that counts and creates its items through the adapter-item methods.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract VH newFooterHolder(View view);
    public abstract VH newHeaderHolder(View view);
    public abstract VH onCreateViewHolder(ViewGroup parent);
    public abstract VH onCreateHeaderViewHolder(ViewGroup parent);
    public abstract int getAdapterItemCount();
    public abstract long generateHeaderId(int position);
    public abstract void onBindHeaderViewHolder(VH holder, int position);
    @Override public abstract void onBindViewHolder(VH holder, int position);

    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) { return onCreateViewHolder(parent); }
    /**
     * Counts only adapter items, where the library also counts a header and load-more footer when
     * set; header holders are never created here.
     */
    @Override public int getItemCount() { return getAdapterItemCount(); }

    protected <T> void insertInternal(List<T> list, T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    protected <T> void clearInternal(List<T> list) {
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }
}

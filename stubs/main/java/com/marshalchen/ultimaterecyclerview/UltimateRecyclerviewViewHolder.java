// Stand-in for UltimateRecyclerView (com.marshalchen, not served): a plain view holder.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerviewViewHolder<T> extends RecyclerView.ViewHolder {
    public UltimateRecyclerviewViewHolder(View itemView) { super(itemView); }
}

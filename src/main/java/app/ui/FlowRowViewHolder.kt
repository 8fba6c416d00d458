/*
 * Binds one RecyclerView row that shows three consecutive flows, handing each slot to
 * adapter.bindFlow with that slot's binding, the flow and its absolute list index.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FlowRowViewHolder(val adapter: FlowAdapter, val binding: ItemFlowRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Each row shows three consecutive flows; slots past the end of the list are hidden
    // but keep their space.
    fun bindItem(position: Int) {
        val itemCount = 3
        // The row position maps to the first of three indices: position 2 covers 6, 7 and 8, so
        // with seven flows index 6 is bound and the second and third slots are hidden.
        val baseIndex = position * itemCount

        for (i in baseIndex until baseIndex + itemCount) {
            when (i) {
                baseIndex -> {
                    adapter.bindFlow(binding.first, adapter.getFlows()[i], i)
                }
                baseIndex + 1 -> {
                    if (i < adapter.getFlows().size) {
                        adapter.bindFlow(binding.second, adapter.getFlows()[i], i)
                    } else {
                        binding.second.root.visibility = View.INVISIBLE
                    }
                }
                baseIndex + 2 -> {
                    if (i < adapter.getFlows().size) {
                        adapter.bindFlow(binding.third, adapter.getFlows()[i], i)
                    } else {
                        binding.third.root.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}

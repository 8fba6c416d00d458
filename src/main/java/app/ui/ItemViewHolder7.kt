/*
 * Bare RecyclerView holder for one row view that keeps its owning DealsAdapter.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder7(
    private val owner: DealsAdapter,
    v: View
) : RecyclerView.ViewHolder(v) {


}

/*
 * Shows a list of icon groups, one row per group, each with the group's name, a header image and a
 * nested four-column grid of that group's icons. Assigning `iconGroups` refreshes every row, and
 * each bind builds a new `GroupIconAdapter` for the row's grid. A group with no icons is collapsed
 * to zero size rather than dropped, so row positions keep matching `iconGroups` indexes.
 * `setIconIndexes` swaps the header images without any refresh.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.eldevan.www.familymark.api.family.response.newresponse.FamiPortIconGroup

class IconPickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    // Drawable resources, picked by a group's icon index
    private var iconIndexes: List<Int>

    init {
        iconIndexes = listOf(
            0x7f0800d9,
            0x7f0800da,
            0x7f0800dd,
            0x7f0800dc,
            0x7f0800db)
    }

    /**
     * Every assignment rebinds all rows, with no diffing between the old and new lists.
     */
    var iconGroups: List<FamiPortIconGroup> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * No notify call is made, so rows already on screen keep their old header images until they
     * are rebound.
     */
    fun setIconIndexes(value: List<Int>) {
        this.iconIndexes = value
    }

    fun getIconIndexes(): List<Int> {
        return iconIndexes
    }

    override fun getItemCount(): Int {
        return iconGroups.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because `onCreateViewHolder` only ever returns `IconGroupViewHolder`.
        bindItemHolder(holder as IconGroupViewHolder, position)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): IconGroupViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = Item.inflate(inflater, parent, false)
        return IconGroupViewHolder(this, binding)
    }

    fun bindItemHolder(holder: IconGroupViewHolder, position: Int) {
        holder.item.label.text = iconGroups[position].name
        // A null `iconIndex` falls back to entry 0. An index past the end throws: with five
        // entries, `iconIndex` 5 fails.
        holder.item.icon.setImageResource(iconIndexes[iconGroups[position].iconIndex ?: 0])
        holder.item.icon.clipToOutline = true
        holder.item.list.layoutManager = GridLayoutManager(
            holder.item.container.context,
            4,
            GridLayoutManager.VERTICAL,
            false,
        )
        val adapter = GroupIconAdapter()
        val items = iconGroups[position].iconList
        if (items.isNullOrEmpty()) {
            // Groups without icons are collapsed
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            holder.item.container.visibility = View.GONE
        } else {
            // This has to be reset because a recycled holder may still carry the zero size from a
            // collapsed group.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            holder.item.container.visibility = View.VISIBLE
            adapter.setItems(items)
            adapter.setCategory(iconGroups[position].category ?: "")
        }
        holder.item.list.adapter = adapter
    }
}

/*
 * Displays a fixed list of ten coffee_info_message string resources, one per row, with no data
 * setter and no click handling.
 */
package tw.com.eldevan.www.familymark.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.eldevan.www.familymark.R

class CoffeeDeliveryInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The order here is the display order. Adding or removing an entry changes the row count
     * automatically through getItemCount.
     */
    private val mInfos = arrayOf(
        R.string.coffee_info_message1,
        R.string.coffee_info_message2,
        R.string.coffee_info_message3,
        R.string.coffee_info_message4,
        R.string.coffee_info_message5,
        R.string.coffee_info_message6,
        R.string.coffee_info_message7,
        R.string.coffee_info_message8,
        R.string.coffee_info_message9,
        R.string.coffee_info_message10
    )

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_coffee_delivery_info, parent, false)
        )
    }

    override fun getItemCount() = mInfos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // setText with a resource id resolves the string from the view's resources at bind time.
        holder.itemView.findViewById<TextView>(R.id.tv_info).setText(mInfos[position])
    }
}

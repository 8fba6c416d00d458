/*
 * Lists either the city names from CityTW or the townships of one city, depending on the
 * constructor type, and highlights one selected row. The selection is kept in mCurrentItem. Row
 * clicks move it, and setCity resets it to 0. getCity and getTown read the name at that index. In
 * town mode the list starts with the townships of the first city, and setCity replaces it
 * wholesale.
 */
package tw.com.eldevan.www.familymark.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.util.CityTW

class CityTownAdapter(private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted row. It starts at 0, so the first entry is selected before any
     * click.
     */
    private var mCurrentItem: Int = 0

    private var mListener: OnClickListener? = null
    private val mCities: Array<String> by lazy {
        CityTW.getCities()
    }
    private var mTowns: Array<String>? = null

    interface OnClickListener {
        fun onCityClick(city: String)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        /**
         * Only town mode gets a township list at construction. A city-mode adapter keeps mTowns
         * null, so getTown throws until setCity is called.
         */
        if (type == TYPE_TOWN) {
            mTowns = CityTW.getTownships(CityTW.getCities()[0])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_city_town, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return if (type == TYPE_CITY) {
            mCities.size
        } else {
            mTowns!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind sets the colour explicitly, because a recycled view keeps the colour of the
        // row it showed before.
        if (holder.adapterPosition == mCurrentItem) {
            holder.itemView.findViewById<TextView>(R.id.tv_text)
                .setTextColor(holder.itemView.context.resources.getColor(R.color.family_green))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_text)
                .setTextColor(holder.itemView.context.resources.getColor(R.color.black))
        }
        if (type == TYPE_CITY) {
            holder.itemView.findViewById<TextView>(R.id.tv_text).text =
                mCities[holder.adapterPosition]
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_text).text =
                mTowns!![holder.adapterPosition]
        }

        // Both the old and the new row are notified, so only those two rebind. For example, with
        // row 0 selected, clicking row 3 turns row 0 black and row 3 green. Only city mode reports
        // the click to the listener.
        holder.itemView.setOnClickListener {
            val lastItem = mCurrentItem
            mCurrentItem = holder.adapterPosition
            notifyItemChanged(lastItem)
            notifyItemChanged(mCurrentItem)

            if (type == TYPE_CITY) {
                mListener?.onCityClick(mCities[holder.adapterPosition])
            }
        }
    }

    fun setListener(listener: OnClickListener) {
        mListener = listener
    }

    /**
     * Loads the new city's townships, moves the selection back to the first one and rebinds every
     * row.
     */
    fun setCity(city: String) {
        mTowns = CityTW.getTownships(city)
        mCurrentItem = 0
        notifyDataSetChanged()
    }

    fun getCity(): String {
        return mCities[mCurrentItem]
    }

    fun getTown(): String {
        return mTowns!![mCurrentItem]
    }

    companion object {
        const val TYPE_CITY = 0
        const val TYPE_TOWN = 1
    }
}

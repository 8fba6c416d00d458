/*
 * Shows a list of Store records with name, address, distance and a favourite toggle, and forwards
 * row, call and favourite taps to an OnClickListener. setStores replaces the list and redraws it.
 * setLocation only stores the device position, which later binds use when a store has no usable
 * distance of its own. Favourite state is read from CoffeeDB by store key on each bind and on each
 * toggle tap, but the adapter itself never writes to CoffeeDB.
 */
package tw.com.eldevan.www.familymark.view.adapter

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.Store
import tw.com.eldevan.www.familymark.coffee.CoffeeDB

class CoffeeDeliveryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mStores: List<Store>? = null
    private var mLocation: Location? = null
    private var mListener: OnClickListener? = null

    interface OnClickListener {
        fun onCoffeeDeliveryClick(store: Store)
        fun onCallClick(store: Store)
        fun onFavorClick(store: Store, add: Boolean)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_coffee_delivery, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return mStores?.run {
            size
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val store = mStores?.run {
            get(position)
        }
        store?.let { s ->
            holder.itemView.findViewById<TextView>(R.id.tv_store_name).text = s.s_name
            holder.itemView.findViewById<TextView>(R.id.tv_store_address).text = s.s_addr
            holder.itemView.findViewById<TextView>(R.id.tv_store_distance).text =
                distanceProcess(s, holder.itemView.context) ?: ""
            // This read at bind time sets the initial label and icon.
            val isFav = isFavor(holder.itemView.context, s.s_pkey)
            holder.itemView.findViewById<TextView>(R.id.tv_store_favor).apply {
                favorProcess(isFav, this)
            }

            holder.itemView.findViewById<TextView>(R.id.tv_store_favor).setOnClickListener {
                // Reads CoffeeDB again at tap time instead of reusing the bind-time value, so any
                // change made since the bind is respected. The label flips at once, and the
                // listener receives the new wanted state.
                val isFav = isFavor(holder.itemView.context, s.s_pkey)
                favorProcess(!isFav, holder.itemView.findViewById<TextView>(R.id.tv_store_favor))
                mListener?.onFavorClick(s, !isFav)
            }

            holder.itemView.findViewById<ImageView>(R.id.iv_store_call).setOnClickListener {
                mListener?.onCallClick(s)
            }

            holder.itemView.setOnClickListener {
                mListener?.onCoffeeDeliveryClick(s)
            }
        }
    }

    fun setListener(listener: OnClickListener) {
        mListener = listener
    }

    fun setStores(stores: List<Store>?) {
        mStores = stores
        notifyDataSetChanged()
    }

    fun setLocation(location: Location) {
        // No redraw is triggered here, so visible rows show a computed distance only after they
        // next bind.
        mLocation = location
    }

    /**
     * Prefers the distance string carried by the store. An empty string or "0" falls back to the
     * straight-line distance in metres from mLocation, with s_py as latitude and s_px as
     * longitude. With no location set, it returns null and the row shows no distance.
     */
    private fun distanceProcess(store: Store, context: Context): String? {
        return if (store.dist.isNotEmpty() && store.dist != "0") {
            distanceFormat(store.dist.toFloat(), context)
        } else {
            mLocation?.let {
                // The provider name is only the label the Location constructor requires.
                val storeLocation = Location("tmp")
                storeLocation.latitude = store.s_py.toDouble()
                storeLocation.longitude = store.s_px.toDouble()
                val dist = it.distanceTo(storeLocation)
                distanceFormat(dist, context)
            }
        }
    }

    /**
     * Distances above 5000 show the fixed text ">5000". Others are rounded to a whole number, so
     * 1234.6 becomes "1235", and then placed into the coffee_store_distance string.
     */
    private fun distanceFormat(dis: Float, context: Context): String {
        return if (dis > 5000) {
            context.getString(R.string.coffee_store_distance, ">5000")
        } else {
            context.getString(
                R.string.coffee_store_distance, String.format(
                    "%.0f",
                    dis
                )
            )
        }
    }

    /**
     * A store counts as a favourite whenever CoffeeDB reports a non-zero count for its key.
     */
    private fun isFavor(context: Context, s_pkey: String): Boolean {
        return CoffeeDB.count(context, s_pkey) != 0
    }

    /**
     * true selects the feedback icon with the remove text, and false selects the plain icon with
     * the add text. The icon is placed on the left edge of the text view.
     */
    private fun favorProcess(favor: Boolean, tv: TextView) {
        val icon = if (favor) R.drawable.a05_list_fav_feedback else R.drawable.a05_list_btn_fav
        val text =
            if (favor) R.string.coffee_store_favor_del else R.string.coffee_store_favor_add
        tv.apply {
            this.text = context.getString(text)
            this.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }
}

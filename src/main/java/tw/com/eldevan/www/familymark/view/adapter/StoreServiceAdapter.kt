/*
 * Shows service icons in a RecyclerView in one of two modes: setStore lists a single store's
 * service images with no click handling, while setServices builds a filter row whose first cell
 * stands for all services, followed by one toggleable cell per service. In filter mode
 * mServiceTags holds one selection flag per cell. Each click runs getSelectedServices, which
 * updates those flags, refreshes the affected cells and hands the chosen service keys, or null
 * when the all cell is on, to the listener. The setter called last decides mType and so how cells
 * are bound.
 */
package tw.com.eldevan.www.familymark.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_store_service.view.*
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.Store
import tw.com.eldevan.www.familymark.api.family.response.StoreService

private const val ALL_SERVICE = 0
private const val STORE_SERVICE = 1

class StoreServiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mListener: OnClickListener? = null

    private var mStore: Store? = null
    private var mServices: List<StoreService>? = null
    private var mType = ALL_SERVICE
    /**
     * Sized services plus one: index 0 is the all cell and index i belongs to mServices[i - 1]; it
     * is only created in setServices.
     */
    private lateinit var mServiceTags: BooleanArray

    interface OnClickListener {
        fun onServiceClick(selectedServices: List<String>?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_service, parent, false))
    }

    override fun getItemCount(): Int {
        // A non-null mServices wins and adds one cell for the all entry, so five services give six
        // cells; otherwise the store's service count is used, or 0 when neither is set.
        return mServices?.size?.plus(1) ?: mStore?.service?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mType) {
            STORE_SERVICE -> {
                // In store mode the position indexes the store's service list directly and no
                // click listener is attached.
                Picasso.get().load(mStore!!.service!![position].s_img).into(holder.itemView.iv_service)
            }
            else -> {
                if (position == 0) {
                    if (mServiceTags[position]) {
                        Picasso.get().load(R.drawable.a04shop_filter_01all_feedback)
                            .into(holder.itemView.iv_service)
                    } else {
                        Picasso.get().load(R.drawable.a04shop_filter_01all).into(holder.itemView.iv_service)
                    }
                } else {
                    if (mServiceTags[position]) {
                        Picasso.get().load(mServices!![position - 1].icon_on).into(holder.itemView.iv_service)
                    } else {
                        Picasso.get().load(mServices!![position - 1].icon_off).into(holder.itemView.iv_service)
                    }
                }
                // The position captured at bind time decides which flag the click toggles.
                holder.itemView.setOnClickListener {
                    mListener?.onServiceClick(getSelectedServices(position))
                }
            }
        }
    }

    fun setListener(listener: OnClickListener) {
        mListener = listener
    }

    fun setServices(services: List<StoreService>) {
        mType = ALL_SERVICE
        mServices = services
        mServiceTags = BooleanArray(mServices!!.size + 1)
        // A fresh filter starts with only the all cell selected.
        mServiceTags[0] = true
        notifyDataSetChanged()
    }

    fun setStore(store: Store) {
        mType = STORE_SERVICE
        mStore = store
        notifyDataSetChanged()
    }

    // Index 0 is the "all services" entry; returns null when it ends up selected
    private fun getSelectedServices(position: Int): List<String>? {
        // Clicking the all cell while it is off clears every service flag; when it is already on
        // nothing changes, and both paths report null.
        if (position == 0) {
            if (!mServiceTags[position]) {
                mServiceTags[position] = true
                for (i in 1 until mServiceTags.size) {
                    mServiceTags[i] = false
                }
                notifyDataSetChanged()
            }
            return null
        } else {
            mServiceTags[position] = !mServiceTags[position]
            notifyItemChanged(position)

            // Turning off the last selected service falls back to the all cell, e.g. flags [false,
            // true, false] and a click on 1 give [true, false, false] and null.
            if (!mServiceTags[position]) {
                var check = true
                for (i in 1 until mServiceTags.size) {
                    if (mServiceTags[i]) {
                        check = false
                        break
                    }
                }
                if (check) {
                    mServiceTags[0] = true
                    notifyItemChanged(0)
                    return null
                }
            } else {
                // Selecting any service deselects the all cell.
                if (mServiceTags[0]) {
                    mServiceTags[0] = false
                    notifyItemChanged(0)
                }
            }

            // Keys come out in mServices order, e.g. flags [false, true, false, true] yield the
            // keys of services 0 and 2.
            val result = ArrayList<String>()
            for (i in 1 until mServiceTags.size) {
                if (mServiceTags[i]) {
                    result.add(mServices!![i - 1].key)
                }
            }
            return result
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

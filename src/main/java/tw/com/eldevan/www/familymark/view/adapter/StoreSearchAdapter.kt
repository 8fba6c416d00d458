/*
 * Lists stores by name, address and phone in a RecyclerView. setStores swaps in a whole new list
 * and redraws everything; tapping a row passes that Store to the listener set through
 * setOnClickListener.
 */
package tw.com.eldevan.www.familymark.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.Store

class StoreSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setStores runs, which makes getItemCount return 0.
     */
    private var mStores: List<Store>? = null

    private var mListener: OnClickListener? = null

    interface OnClickListener {
        fun onStoreClick(store: Store)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.item_store_search,
                parent,
                false
            )
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mStores?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Null only if mStores is null, and then the item count is 0, so binding is skipped.
        val store = mStores?.get(position)

        if (store != null) {

            holder.itemView.findViewById<TextView>(R.id.tv_store_name).text = store.s_name
            holder.itemView.findViewById<TextView>(R.id.tv_store_address).text = store.s_addr
            holder.itemView.findViewById<TextView>(R.id.tv_store_phone).text = store.s_tel

            // The listener is read when the tap happens, so one set after binding still receives
            // clicks.
            holder.itemView.setOnClickListener {
                mListener?.onStoreClick(store)
            }
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    /**
     * Keeps the given list as it is and redraws every row, since nothing tracks which items
     * changed.
     */
    fun setStores(stores: List<Store>) {
        mStores = stores
        notifyDataSetChanged()
    }
}

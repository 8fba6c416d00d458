/*
 * Shows a row of category strings with one highlighted index in mCurrentPositoin. The highlighted
 * row is selected and has white text, and the others have black text. The index changes on a tap,
 * in setData or in setCategory. On a tap, only the old row is rebound, the tapped row is repainted
 * directly, and the listener gets the category string. Binding and setCategory both dereference
 * mCategories with !!, so setData with a non-null list must come first.
 */
package tw.com.eldevan.www.familymark.view.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tw.com.eldevan.www.familymark.R

class HotProductCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v)

    private var mCategories: List<String>? = null
    private var mListener: OnClickListener? = null
    /**
     * Starts at 0, so the first row is highlighted until told otherwise. setCategory with a string
     * not in the list sets it to -1.
     */
    private var mCurrentPositoin = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_hot_product_category, parent, false)
        return ItemViewHolder(v)
    }

    override fun getItemCount() = mCategories?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = mCategories!![holder.adapterPosition]
        holder.itemView.findViewById<TextView>(R.id.tv_category).text = category

        // Both branches set the state and the colour because rows are recycled. Without the else,
        // a reused row could keep a stale highlight.
        if (mCurrentPositoin == holder.adapterPosition) {
            holder.itemView.isSelected = true
            holder.itemView.findViewById<TextView>(R.id.tv_category).setTextColor(0xffffffff.toInt())
        } else {
            holder.itemView.isSelected = false
            holder.itemView.findViewById<TextView>(R.id.tv_category).setTextColor(0xff000000.toInt())
        }

        holder.itemView.setOnClickListener {

            val lastPosition = mCurrentPositoin
            // Example: with row 2 highlighted, tapping row 5 rebinds row 2 in black and paints row
            // 5 white at once.
            mCurrentPositoin = holder.adapterPosition

            // Rebind the previous item; the clicked one is marked selected directly
            notifyItemChanged(lastPosition)

            holder.itemView.isSelected = true
            holder.itemView.findViewById<TextView>(R.id.tv_category).setTextColor(0xffffffff.toInt())
            mListener?.onClick(category)
        }
    }

    /**
     * currentPosition is stored as given, with no range check.
     */
    fun setData(categories: List<String>?, currentPosition: Int) {
        mCategories = categories
        mCurrentPositoin = currentPosition
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: HotProductCategoryAdapter.OnClickListener) {
        mListener = listener
    }

    fun setCategory(category: String) {
        // Returns early when the category is already highlighted, which avoids two needless
        // rebinds. With duplicate strings, indexOf picks the first match.
        if (mCurrentPositoin == mCategories!!.indexOf(category)) return
        val lastIndex = mCurrentPositoin
        mCurrentPositoin = mCategories!!.indexOf(category)
        // Both rows are rebound here because no tapped view is at hand, and the listener is not
        // called.
        notifyItemChanged(lastIndex)
        notifyItemChanged(mCurrentPositoin)
    }

    interface OnClickListener {
        fun onClick(category: String)
    }
}

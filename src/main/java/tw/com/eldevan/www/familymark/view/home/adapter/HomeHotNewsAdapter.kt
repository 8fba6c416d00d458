/*
 * Shows a list of HotNews items as rows, each with a Picasso-loaded thumbnail, the subject and a
 * start–end date range. setData replaces the whole list and redraws every row. A listener
 * registered through setOnClickListener gets the HotNews of the tapped row. Until setData gets a
 * non-null list, the count is zero and nothing binds.
 */
package tw.com.eldevan.www.familymark.view.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.HotNews

class HomeHotNewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps no view references, so every bind looks its views up again with findViewById.
     */
    class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v)

    private var mNews: List<HotNews>? = null
    private var mListener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_hot_news, parent, false)
        return ItemViewHolder(v)
    }

    override fun getItemCount() = mNews?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = mNews?.get(position)
        news?.let {
            if (it.image.isNullOrEmpty()) {
                Picasso.get()
                        .load("null")
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_thumbnail))
            } else {
                Picasso.get()
                        .load(it.image)
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_thumbnail))
            }
            holder.itemView.findViewById<TextView>(R.id.tv_msg).text = it.subject
            // A null date becomes an empty string, so two null dates show just " - ".
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = "${transferDate(it.start_date)} - ${transferDate(it.over_date)}"

            // The lambda captures this bind's item, and each rebind replaces it, so a recycled row
            // reports its current item.
            holder.itemView.setOnClickListener { _ ->
                mListener?.onClick(it)
            }
        }
    }

    fun setData(news: List<HotNews>?) {
        mNews = news
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: HomeHotNewsAdapter.OnClickListener) {
        mListener = listener
    }

    // Drops the first six characters and turns "--" separators into "/"
    private fun transferDate(data: String?): String {
        // Stays empty when the input is null. Non-null input shorter than six characters makes
        // substring throw. For example, "abcdefAA--BB" gives "AA/BB".
        var date = ""
        data?.let {
            var trimmed = data.substring(6)
            var separator = Regex("--")
            date = trimmed.replace(separator, "/")
        }
        return date
    }

    interface OnClickListener {
        fun onClick(news: HotNews)
    }

}

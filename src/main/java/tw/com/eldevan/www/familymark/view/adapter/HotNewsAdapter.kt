/*
 * Shows the rows of a NewsListResp as news cards with a thumbnail, title, subtitle and date range,
 * and passes a tapped HotNews to the registered listener. setData swaps in the whole response and
 * redraws. A null response or a null rows list gives an empty list.
 */
package tw.com.eldevan.www.familymark.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.HotNews
import tw.com.eldevan.www.familymark.api.family.response.NewsListResp

class HotNewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mNews:NewsListResp? = null
    private var mListener:OnClickListener? = null

    class ItemViewHolder(v:View)  : RecyclerView.ViewHolder(v)

    interface OnClickListener {
        fun onClick(news: HotNews)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hot_news,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is null when either the response or its rows are missing, and the bind then leaves
        // the view unchanged.
        val news = mNews?.rows?.get(position)

        news?.also { hotNews ->
            if (news.image.isNullOrEmpty()) {
                Picasso.get().load("null").into(holder.itemView.findViewById<ImageView>(R.id.iv_thumbnail))
            } else {
                Picasso.get().load(hotNews.image).into(holder.itemView.findViewById<ImageView>(R.id.iv_thumbnail))
            }
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = hotNews.subject
            holder.itemView.findViewById<TextView>(R.id.tv_sub).text = hotNews.subject_sub
            // Joins the converted start and end dates with " - ". A missing date becomes an empty
            // side.
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = transferDate(hotNews.start_date) + " - " + transferDate(
                hotNews.over_date
            )
            holder.itemView.setOnClickListener {
                mListener?.onClick(hotNews)
            }
        }

    }

    override fun getItemCount(): Int {
        return mNews?.rows?.run {
            size
        } ?: 0
    }

    fun setData(news:NewsListResp?) {
        mNews = news
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener:OnClickListener) {
        mListener = listener
    }

    /**
     * Drops the first six characters and turns each "--" into "/". A null input gives an empty
     * string. A string shorter than six characters throws from substring.
     */
    private fun transferDate(data:String?):String {
        return data?.run {
            substring(6).replace("--","/")
        } ?: ""
    }
}

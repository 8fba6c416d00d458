/*
 * Hosts a horizontally scrolling row of hot news items under a show-more link and forwards both
 * the link click and item clicks to one OnHotNewsClickListener. The adapter is built lazily with
 * its own click callback that relays to mListener through a safe call, so clicks that happen
 * before setListener are simply dropped. setData passes the list straight to the adapter without
 * keeping a copy here.
 */
package tw.com.eldevan.www.familymark.view.home

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.layout_home_hot_news.view.*
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.response.HotNews
import tw.com.eldevan.www.familymark.view.ItemDecoration
import tw.com.eldevan.www.familymark.view.home.adapter.HomeHotNewsAdapter

class HotNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mAdapter: HomeHotNewsAdapter by lazy {
        HomeHotNewsAdapter().apply {
            setOnClickListener(object : HomeHotNewsAdapter.OnClickListener {

                override fun onClick(news: HotNews) {
                    mListener?.onHotNewsClick(news)
                }

            })
        }
    }

    private var mListener: OnHotNewsClickListener? = null

    interface OnHotNewsClickListener {

        fun onShowMoreClick()

        fun onHotNewsClick(hotNews: HotNews)

    }

    init {
        // Inflation has to come first, because tv_show_more and recyclerView are looked up in the
        // inflated layout.
        inflate(context, R.layout.layout_home_hot_news, this)
        tv_show_more.setOnClickListener {
            mListener?.onShowMoreClick()
        }
        // The horizontal orientation matches the orientation given to the item decoration below.
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.addItemDecoration(ItemDecoration().apply {
            setOrientation(LinearLayoutManager.HORIZONTAL)
            setItemOffsets(
                resources.getDimensionPixelSize(R.dimen.home_hot_news_item_padding),
                0,
                resources.getDimensionPixelSize(R.dimen.home_hot_news_item_padding),
                0
            )
        })
        recyclerView.adapter = mAdapter
    }

    fun setListener(listener: OnHotNewsClickListener) {
        mListener = listener
    }

    fun setData(hotNews: List<HotNews>) {
        mAdapter.setData(hotNews)
    }
}

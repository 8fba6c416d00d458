/*
 * Shows hot news items in a two-column grid and fetches the list through FamilyAPI.getNewsList.
 * The adapter reports taps back to this activity's onClick, which logs an analytics event and
 * passes the item to Utils.newsTypeProcess. The list is fetched on create, on each restart and on
 * pull to refresh. A successful response replaces the adapter data, and some failure statuses
 * retry the request or close the screen.
 */
package tw.com.eldevan.www.familymark.news

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.HotNews
import tw.com.eldevan.www.familymark.api.family.response.NewsListResp
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.ItemDecoration
import tw.com.eldevan.www.familymark.view.adapter.HotNewsAdapter

class HotNewsActivity : BaseActivity(), HotNewsAdapter.OnClickListener {
    /**
     * Built on first access, which is the adapter assignment in onCreate, so the click listener is
     * registered once.
     */
    private val mAdapter: HotNewsAdapter by lazy {
        HotNewsAdapter().apply {
            setOnClickListener(this@HotNewsActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_hot_news)
        setTab(findViewById(R.id.view_tab_home))
        setTitle(getString(R.string.hot_news))
        enableBarcode()
        enableMyCoupon()
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // Clearing first leaves the grid empty until the new response arrives. The refresh
            // indicator is turned off right away, not when the fetch finishes.
            mAdapter.setData(null)
            getNewsData()
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(this@HotNewsActivity, 2).apply {
                orientation = RecyclerView.VERTICAL
            }
            addItemDecoration(ItemDecoration().apply {
                setOrientation(RecyclerView.VERTICAL)
                isGrid(2, true)
                // All four offsets use the same spacing dimension, converted from a float pixel
                // value to an int by truncation.
                setItemOffsets(
                    resources.getDimension(R.dimen.hot_news_item_spacing).toInt(),
                    resources.getDimension(R.dimen.hot_news_item_spacing).toInt(),
                    resources.getDimension(R.dimen.hot_news_item_spacing).toInt(),
                    resources.getDimension(R.dimen.hot_news_item_spacing).toInt())
            })
            adapter = mAdapter
        }
        getNewsData()

    }

    override fun onRestart() {
        super.onRestart()
        // The list is reloaded each time the activity comes back from the stopped state.
        getNewsData()
    }

    override fun onClick(news: HotNews) {
        Utils.sendGA(getString(R.string.category_hot_news_page),
            getString(R.string.action_hot_news),
            news.subject)
        Utils.newsTypeProcess(this@HotNewsActivity, news)
    }

    private fun getNewsData() {
        FamilyAPI.getNewsList(object : CommonCallback<NewsListResp>(this@HotNewsActivity, true, true) {
            override fun onSuccessful(call: Call<NewsListResp>, response: Response<NewsListResp>?) {
                // A null response or body goes straight to setData, the same value the refresh
                // handler uses to clear the list.
                mAdapter.setData(response?.body())
            }

            override fun onFail(status: Int, call: Call<NewsListResp>?, t: Throwable?) {
                // Status 1 starts a new request, status 2 closes the activity, and any other
                // status leaves the current list as it is.
                if (status == 1) {
                    getNewsData()
                } else if (status == 2) {
                    finish()
                }
            }
        })
    }
}

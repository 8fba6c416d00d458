/*
 * Opens a deal or news item named by intent extras. TYPE selects the kind, 0 for a deal and 1 for
 * news, and ID is fetched through FamilyAPI; the returned rows are then handed to Utils for
 * routing. A broadcast with action CLOSE_ACTIVITY finishes the activity. Its receiver is
 * registered in onCreate and unregistered in onDestroy, so the two calls pair over the activity's
 * lifetime.
 */
package tw.com.eldevan.www.familymark.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.DealDetailResp
import tw.com.eldevan.www.familymark.api.family.response.NewsDetailResp
import tw.com.eldevan.www.familymark.util.Utils

class DeepLinkActivity : Activity() {

    companion object {
        const val EXTRA_KEY_TYPE = "TYPE"
        const val EXTRA_KEY_ID = "ID"

        const val EXTRA_VALUE_DEAL = 0
        const val EXTRA_VALUE_NEWS = 1

        const val CLOSE_ACTION = "CLOSE_ACTIVITY"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_deeplink)

        // The default of -1 matches neither constant, so a missing TYPE extra, or a missing ID,
        // starts no request.
        when (intent.getIntExtra(EXTRA_KEY_TYPE, -1)) {
            EXTRA_VALUE_DEAL -> {
                intent.getStringExtra(EXTRA_KEY_ID)?.let {
                    getDeal(it)
                }
            }
            EXTRA_VALUE_NEWS -> {
                intent.getStringExtra(EXTRA_KEY_ID)?.let {
                    getNews(it)
                }
            }
        }

        registerReceiver(receiver, IntentFilter(CLOSE_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    /**
     * The same instance must reach unregisterReceiver in onDestroy as was registered in onCreate.
     */
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                finish()
            }
        }
    }

    fun getDeal(id: String) {
        FamilyAPI.getDealDetail(id, object : CommonCallback<DealDetailResp>(this@DeepLinkActivity, true, false) {
            override fun onSuccessful(call: Call<DealDetailResp>, response: Response<DealDetailResp>?) {
                response?.body()?.rows?.let {
                    Utils.urlTypeProcess(this@DeepLinkActivity, it)
                }
                // Finishes after any success, even when the body or its rows are null.
                finish()
            }

            override fun onFail(status: Int, call: Call<DealDetailResp>?, t: Throwable?) {
                // Status 1 repeats the request with the same id and status 2 closes the activity;
                // any other status leaves it open.
                when (status) {
                    1 -> {
                        getDeal(id)
                    }
                    2 -> finish()
                }
            }
        })
    }

    fun getNews(id: String) {
        FamilyAPI.getNewsDetail(id, object : CommonCallback<NewsDetailResp>(this@DeepLinkActivity, true, false) {
            override fun onSuccessful(call: Call<NewsDetailResp>, response: Response<NewsDetailResp>?) {
                // Success does not finish here, so the activity stays open until CLOSE_ACTIVITY is
                // broadcast or the user leaves.
                response?.body()?.rows?.let {
                    Utils.newsTypeProcess(this@DeepLinkActivity, it)
                }
            }

            override fun onFail(status: Int, call: Call<NewsDetailResp>?, t: Throwable?) {
                // The same rule as getDeal: 1 retries with the same id, 2 finishes, and others do
                // nothing.
                when (status) {
                    1 -> {
                        getNews(id)
                    }
                    2 -> finish()
                }
            }
        })
    }
}

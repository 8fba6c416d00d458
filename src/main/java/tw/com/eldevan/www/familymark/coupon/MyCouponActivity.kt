/*
 * Shows a vertical list of coupon messages drawn from two sources, the Salesforce Marketing Cloud
 * inbox and the push list fetched through FamilyAPI, and opens whichever one the user taps. Each
 * resume clears the adapter, adds the inbox messages at once, then requests the server list, whose
 * rows are added when its callback returns. An incoming intent with extras is treated as an opened
 * push: at_type picks a news, web, special-URL, deep-link or Salesforce action, then the stored
 * badge drops by one and non-Salesforce pushes are tracked and recorded in MyCouponDB. Failed
 * requests retry or close the screen depending on the callback status.
 */
package tw.com.eldevan.www.familymark.coupon

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.salesforce.marketingcloud.MarketingCloudSdk

import java.util.Locale

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.NewsDetailResp
import tw.com.eldevan.www.familymark.api.family.response.PushMessage
import tw.com.eldevan.www.familymark.api.family.response.PushMessageListResp
import tw.com.eldevan.www.familymark.api.family.response.PushTrackResp
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.constant.SharedPrefsKey
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.ItemDecoration
import tw.com.eldevan.www.familymark.view.adapter.MyCouponAdapter

class MyCouponActivity : BaseActivity(), MyCouponAdapter.OnClickListener {

    /**
     * Built on first use and wired back to this activity, so taps on any row arrive in onClick.
     */
    private val mAdapter: MyCouponAdapter by lazy {
        MyCouponAdapter(this).apply {
            setOnClickListener(this@MyCouponActivity)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_my_coupon)
        setTab(findViewById(R.id.view_tab_home))
        setTitle(getString(R.string.my_coupon))
        enableBack()
        val mLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = mLayoutManager
            val itemDecoration = ItemDecoration()
            itemDecoration.setOrientation(LinearLayoutManager.VERTICAL)
            itemDecoration.setDividerDrawable(resources.getDrawable(R.drawable.rectangle_divider_one, null))
            itemDecoration.setDividerPadding(resources.getDimension(R.dimen.my_coupon_item_first_guideline).toInt(), 0)
            // Inside run the receiver is the RecyclerView, and View.findViewById matches the
            // view's own id, so this decorates that same list.
            findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)
            adapter = mAdapter
        }
        // Only on first creation is the launching intent handled, so a recreated activity does not
        // open, count down or track the same push again.
        if (savedInstanceState == null) onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps the list from holding duplicates, since both sources are reloaded
        // on every resume.
        mAdapter?.clearData()
        // If the SDK instance or its inbox manager is null, null is handed on to setDataByInbox.
        val inbox = MarketingCloudSdk.getInstance()?.inboxMessageManager?.messages
        mAdapter?.setDataByInbox(inbox)
        getCouponData()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without extras is ignored. If at_type is absent, every equals check below is
        // false, yet the badge is still lowered and push_id still tracked.
        if (intent?.extras != null) {
            val atType = intent.getStringExtra("at_type")
            Logger.d(TAG, "Open by FCM : $atType")
            when {
                atType.equals("news", true) -> {
                    val newsID = intent.getStringExtra("news_id") ?: ""
                    getDetailNews(newsID)
                }
                atType.equals("url", true) -> {
                    // Matching is case-insensitive through uppercase, so "in" or "In" open the
                    // in-app web page; any other or missing mode hands act_url to the system with
                    // ACTION_VIEW.
                    when (intent.getStringExtra("open_mode")?.uppercase(Locale.getDefault())) {
                        "IN" -> {
                            Utils.startWebActivity(
                                this,
                                intent.getStringExtra("message"),
                                intent.getStringExtra("act_url") ?: ""
                            )
                        }
                        else -> {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(intent.getStringExtra("act_url") ?: "")
                                )
                            )
                        }
                    }

                }
                // A missing act_url or src becomes an empty string before FamilyUrl.getSpecialUrl
                // builds the address; secret_key is passed through as it is, possibly null.
                atType.equals("specialurl", true) -> {
                    val title = intent.getStringExtra("message")
                    val url = intent.getStringExtra("act_url") ?: ""
                    val src = intent.getStringExtra("src") ?: ""
                    Utils.startWebActivity(
                        this,
                        title,
                        FamilyUrl.getSpecialUrl(url, src, intent.getStringExtra("secret_key"))
                    )
                }
                atType.equals("DeepLink", true) -> {
                    val uri = Uri.parse(intent.getStringExtra("act_url"))
                    Utils.deeplinkProcess(this, uri)
                }
                // Salesforce pushes open only when act_url is present, using label as the title or
                // an empty one.
                atType.equals("Salesforce", true) -> {
                    val url = intent.getStringExtra("act_url")
                    val title = intent.getStringExtra("label")
                    if (url != null)
                        Utils.startWebActivity(this, title ?: "", url)
                }
            }

            // decrease the stored badge count
            val badge = Utils.getSharedPreferValue(SharedPrefsKey.BADGE, 0) as Int
            // The default of 0 applies when nothing is stored, so a first push writes -1; no lower
            // bound is applied here.
            Utils.setSharedPrefer(SharedPrefsKey.BADGE, badge - 1)

            // Salesforce pushes are neither sent to postTrack nor stored in MyCouponDB.
            if (!atType.equals("Salesforce", true)) {
                val pushID = intent.getStringExtra("push_id")
                if (pushID != null) {
                    // push_id must be a decimal integer; toInt throws NumberFormatException on any
                    // other text.
                    postTrack(pushID.toInt())
                    MyCouponDB.insert(this, pushID)
                }
            }
        }
    }

    /**
     * Mirrors the intent handling above but reads the tapped PushMessage, using its embedded news
     * object instead of fetching it, and open_model in place of the open_mode extra. category
     * starts as the subject and becomes the inbox title for Salesforce rows, then labels the
     * analytics event.
     */
    override fun onClick(coupon: PushMessage) {
        var category = coupon.subject
        when {
            coupon.at_type.equals("news", true) -> {
                val news = coupon.news
                Utils.newsTypeProcess(this, news)
            }
            coupon.at_type.equals("url", true) -> {

                when (coupon.open_model?.uppercase(Locale.getDefault())) {
                    "IN" -> {
                        Utils.startWebActivity(this, "${coupon.subject}", "${coupon.act_url}")
                    }
                    else -> {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(coupon.act_url)
                            )
                        )
                    }
                }
            }
            coupon.at_type.equals("specialurl", true) -> {
                Utils.startWebActivity(
                    this,
                    "${coupon.subject}",
                    FamilyUrl.getSpecialUrl("${coupon.act_url}", "${coupon.src}", "${coupon.secret_key}")
                )
            }

            coupon.at_type.equals("DeepLink", true) -> {
                val uri = Uri.parse(coupon.act_url)
                Utils.deeplinkProcess(this, uri)
            }
            // The link and title come from the attached inbox message, and nothing opens when its
            // URL is null or empty.
            coupon.at_type.equals("Salesforce", true) -> {
                val url = coupon.inboxMessage?.url()
                category = coupon.inboxMessage?.title()
                if (!url.isNullOrEmpty())
                    Utils.startWebActivity(this, category, url)
            }
        }

        if (coupon.open_model == "Beacon" && coupon.is_read == false) {
            coupon.track_token
        }
        // Sent for every tap, whichever branch ran or whether anything opened.
        Utils.sendGA(
            getString(R.string.category_my_coupon), getString(R.string.action_fcm), category
        )
    }

    /**
     * Status 1 from onFail re-issues the same request with no retry limit in this code, status 2
     * closes the screen, and other statuses are ignored. Rows arrive after the inbox messages
     * added in onResume.
     */
    private fun getCouponData() {
        val callback = object : CommonCallback<PushMessageListResp>(this@MyCouponActivity, timeout = true, relogin = true) {
            override fun onSuccessful(call: Call<PushMessageListResp>, response: Response<PushMessageListResp>?) {
                // A null body, rows or push_messages passes null to the adapter.
                mAdapter.setDataByFamily(response?.body()?.rows?.push_messages)
            }

            override fun onFail(status: Int, call: Call<PushMessageListResp>?, t: Throwable?) {
                when (status) {
                    1 -> {
                        getCouponData()
                    }
                    2 -> {
                        finish()
                    }
                }
            }
        }
        FamilyAPI.getPushMessageList(callback)
    }

    /**
     * Fetches one news item by id for a news push and opens it through Utils.newsTypeProcess;
     * relogin is false here, unlike the list request, and a null body or rows opens nothing.
     */
    internal fun getDetailNews(newsId: String) {
        val callback = object : CommonCallback<NewsDetailResp>(this@MyCouponActivity, timeout = true, relogin = false) {
            override fun onSuccessful(call: Call<NewsDetailResp>, response: Response<NewsDetailResp>?) {
                response?.body()?.rows?.let { Utils.newsTypeProcess(this@MyCouponActivity, it) }
            }

            override fun onFail(status: Int, call: Call<NewsDetailResp>?, t: Throwable?) {
                when (status) {
                    1 -> {
                        getDetailNews(newsId)
                    }
                    2 -> {
                        finish()
                    }
                }
            }
        }
        FamilyAPI.getNewsDetail(newsId, callback)
    }

    /**
     * Reports an opened push by numeric id; the result is ignored and only status 1 triggers
     * another attempt.
     */
    private fun postTrack(pushId: Int) {
        val callback = object : CommonCallback<PushTrackResp>() {

            override fun onSuccessful(call: Call<PushTrackResp>, response: Response<PushTrackResp>?) {
            }

            override fun onFail(status: Int, call: Call<PushTrackResp>?, t: Throwable?) {
                when (status) {
                    1 -> {
                        postTrack(pushId)
                    }
                }
            }
        }
        FamilyAPI.postPushTrack(pushId, callback)
    }


}

/*
 * Supplies the shared frame for the app's screens. onCreate installs activity_base, which has a
 * top bar, a content container and a bottom tab bar, and subclasses fill these through
 * setFamilyActivityView and the show and enable methods. All tab taps go through one listener,
 * which logs an analytics event and opens the tab's screen unless it is already the current one.
 * The view_tab_fami_go tab instead asks in a dialog before opening another app or a web link. Back
 * from a screen named in TAB_CLASS returns to MainActivity unless disableCheckNeedBackToMain
 * cleared the intent's flag. onResume reapplies the screenshot setting, and onContentChanged keeps
 * the Java-facing view fields pointing at the bar's views.
 */
package tw.com.eldevan.www.familymark.base

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.PushMessage
import tw.com.eldevan.www.familymark.api.family.response.PushMessageListResp
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity
import tw.com.eldevan.www.familymark.databinding.ActivityBaseBinding
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.member.MemberActivity
import tw.com.eldevan.www.familymark.member.MemberBarcodeActivity
import tw.com.eldevan.www.familymark.pay.PayBarcodeActivity
import tw.com.eldevan.www.familymark.preorder.PreorderActivity
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * Open so that screens extend it; subclasses must run super.onCreate before the helpers below,
 * since every helper looks up views that exist only in activity_base.
 */
open class BaseActivity : FragmentActivity() {

    private var launchBeaconReceiver: Boolean = false

    /** activity_base's bars, bound from the content view set in onCreate. */
    val baseBinding: ActivityBaseBinding by lazy { ActivityBaseBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    companion object {
        /**
         * Intent extra read by onBackPressed; when it is absent it counts as true, so screens
         * return to MainActivity by default.
         */
        const val EXTRA_KEY_SWITCH_BY_TAB = "SWITCH_BY_TAB"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // Must follow setContentView, because it looks up the tab views inside activity_base.
        initTabView()
    }

    override fun onResume() {
        // Checked on every resume, so a change to the allow_screenshot preference applies when the
        // user returns to any screen; without the preference, FLAG_SECURE is set and screenshots
        // are blocked.
        super.onResume()
        /** 依設定決定是否允許截圖  */
        if (Utils.getSharedPreferValue("allow_screenshot", false) as Boolean) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onBackPressed() {
        // A null intent or a missing extra both take the tab path; only an explicit false, set by
        // disableCheckNeedBackToMain, falls straight to the default back behaviour.
        if (intent == null || intent.getBooleanExtra(EXTRA_KEY_SWITCH_BY_TAB, true)) {
            // Example: back in PreorderActivity starts MainActivity and finishes this screen,
            // while back in a screen not named in TAB_CLASS just pops it.
            if (isBackToMain()) {
                val intent = Intent(this, MainActivity::class.java)
                Utils.startActivity(this, intent)
                finish()
            } else super.onBackPressed()
        } else super.onBackPressed()
    }

    /**
     * Shared by all five tabs and told apart by view id; inside this lambda the local intent
     * shadows the activity's own intent.
     */
    private val mOnTabClick = View.OnClickListener { v ->
        var screenName = ""
        val intent = Intent()
        when (v.id) {
            R.id.view_tab_home -> {
                screenName = getString(R.string.action_icon_home)
                intent.setClass(this@BaseActivity, MainActivity::class.java)
            }
            R.id.view_tab_preorder -> {
                screenName = getString(R.string.action_icon_preorder)
                intent.setClass(this@BaseActivity, PreorderActivity::class.java)
                intent.putExtra("PAGE", 0)
            }
            R.id.view_tab_pay -> {
                screenName = getString(R.string.action_icon_pay)
                intent.setClass(this@BaseActivity, PayBarcodeActivity::class.java)
            }
            R.id.view_tab_fami_go -> {
                screenName = getString(R.string.action_icon_fami_go)
                // Sets no class on intent, so the check at the end of the listener starts nothing;
                // only the dialog's confirm button leads anywhere.
                val dialog = CommonDialog(this@BaseActivity, object : CommonDialog.OnClick {
                    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
                        // -1: 按下確認鍵
                        if (event == -1) {
                            val packageNameFamiGO = "com.nineyi.shop.s000360"
                            // Opens the installed app when it is present, otherwise hands a web
                            // link to whatever handles ACTION_VIEW.
                            if (Utils.isAppInstalled(this@BaseActivity, packageNameFamiGO)) {
                                val launchIntent = packageManager.getLaunchIntentForPackage(packageNameFamiGO)!!
                                Utils.startActivity(this@BaseActivity, launchIntent)
                            } else {
                                Utils.startActivity(this@BaseActivity, Intent(Intent.ACTION_VIEW, Uri.parse("https://app-link.example/S1KK")))
                            }
                        }
                        // Dismissed for every event, whether confirmed or not.
                        dialog.dismiss()
                    }
                })
                dialog.setPositiveButton(getString(R.string.enter))
                dialog.setNegativeButton(getString(R.string.cancel))
                dialog.setMessage(
                        "親愛的客戶，您即將離開全家便利商店APP並前往全家行動購APP!若您確定要前往，請按下確認鍵",
                        resources.getDimension(R.dimen.common_dialog_tv_size3)
                )
                dialog.show()
            }
            R.id.view_tab_member -> {
                screenName = getString(R.string.action_icon_member)
                intent.setClass(this@BaseActivity, MemberActivity::class.java)
            }
        }
        // Sent for each tap, even a tap on the current tab; screenName stays empty for an id not
        // in the when.
        Utils.sendGA(getString(R.string.category_bottom_function), screenName, "")
        // Starts nothing when no class was set, as for the fami_go tab, or when the target has the
        // same full class name as this activity, so tapping the current tab keeps the screen as it
        // is.
        if (intent.component != null && this@BaseActivity::class.java.name != intent.component?.className) Utils.startActivity(this@BaseActivity, intent)
    }

    /**
     * 會員條碼按鈕
     */
    fun onMemberBarcodeClick(view: View) {
        Utils.sendGA(getString(R.string.category_top_function), getString(R.string.action_barcode), "")

        // The screenshot must be taken here, before MemberBarcodeActivity starts and covers this
        // screen; the blurred copy is handed over through MemberBarcodeActivity rather than
        // through the intent.
        MemberBarcodeActivity.setScreenShot(
                Utils.blurBitmap(
                        this@BaseActivity,
                        Utils.takeScreenShot(this@BaseActivity)
                )
        )
        val intent = Intent(this@BaseActivity, MemberBarcodeActivity::class.java)
        Utils.startActivity(this@BaseActivity, intent)
    }

    /**
     * 我的優惠券按鈕
     */
    fun onMyCouponClick(view: View) {
        Utils.sendGA(getString(R.string.category_top_function), getString(R.string.action_my_coupon), "")

        val intent = Intent(this@BaseActivity, MyCouponActivity::class.java)
        Utils.startActivity(this@BaseActivity, intent)
    }

    fun showToolbar(isShow: Boolean) {
        // Sets a height of 55 dp converted by dpToPx, or 0 to hide the bar; each call replaces the
        // bar's layout params with new ones of width 0.
        if (isShow) findViewById<ConstraintLayout>(R.id.view_action_bar).layoutParams = ConstraintLayout.LayoutParams(0, dpToPx(55))
        else findViewById<ConstraintLayout>(R.id.view_action_bar).layoutParams = ConstraintLayout.LayoutParams(0, 0)
    }

    fun setTab(tab: View) {
        // Shows the tab bar; because setSelected on a ViewGroup also selects its children, the
        // tab's icon and text take the selected state. Other tabs are not unselected here.
        findViewById<ConstraintLayout>(R.id.view_tab).visibility = View.VISIBLE
        tab.isSelected = true
    }

    fun setTitle(title: String?, @ColorRes color: Int = R.color.blue_one) {
        // A null title leaves the current title unchanged.
        if (title != null) {
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_title).text = title
            findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(color))
        }
    }

    /**
     * Overrides Activity.setTitle(Int): the Int is used as a drawable and shown in iv_title, not
     * as a string resource.
     */
    override fun setTitle(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_title).setImageResource(resId)
    }

    /**
     * Only makes iv_title visible, showing whatever image it already holds.
     */
    fun setFamilyLogo() {
        findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
    }

    fun setTitleCustomView(view: View) {
        // Each call adds another view to view_title; nothing is removed.
        findViewById<FrameLayout>(R.id.view_title).addView(view)
    }

    fun enableBarcode() {
        findViewById<ConstraintLayout>(R.id.view_member_barcode).visibility = View.VISIBLE
    }

    fun enableMyCoupon() {
        findViewById<ConstraintLayout>(R.id.view_my_coupon).visibility = View.VISIBLE
    }

    /**
     * A colorFilter applied by an earlier call stays in place when this call passes null.
     */
    fun enableBack(@ColorInt colorFilter: Int? = null) {
        findViewById<ImageButton>(R.id.ib_left).visibility = View.VISIBLE
        if (colorFilter != null) {
            findViewById<ImageButton>(R.id.ib_left).setColorFilter(colorFilter)
        }
        findViewById<ImageButton>(R.id.ib_left).setImageResource(R.drawable.a00nav_back)
        // Calls finish directly without going through onBackPressed, so the return-to-MainActivity
        // rule is not applied.
        findViewById<ImageButton>(R.id.ib_left).setOnClickListener { finish() }
    }

    /**
     * Shares ib_left with enableBack; whichever is called last sets the icon and listener.
     */
    fun enableLeftIb(@DrawableRes resId: Int, callback: View.OnClickListener) {
        findViewById<ImageButton>(R.id.ib_left).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.ib_left).setImageResource(resId)
        findViewById<ImageButton>(R.id.ib_left).setOnClickListener(callback)
    }

    fun enableRightIb(@DrawableRes resId: Int, callback: View.OnClickListener) {
        findViewById<ImageButton>(R.id.ib_right).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.ib_right).setImageResource(resId)
        findViewById<ImageButton>(R.id.ib_right).setOnClickListener(callback)
    }

    fun setFamilyActivityView(resId: Int) {
        // Inflated with no parent, so the layout root's layout_ attributes are dropped and
        // FrameLayout's default match_parent params apply; each call adds another child to
        // view_container.
        findViewById<FrameLayout>(R.id.view_container).addView(layoutInflater.inflate(resId, null))
    }

    /** The same with a view already inflated (a view binding's root). */
    fun setFamilyActivityView(view: View) {
        findViewById<FrameLayout>(R.id.view_container).addView(view)
    }

    private fun initTabView() {
        // run makes the inner findViewById calls search only this tab's view, which matters
        // because every tab holds its own iv_icon and tv_icon.
        findViewById<View>(R.id.view_tab_home).run {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.selector_tab_iv_home)
            findViewById<TextView>(R.id.tv_icon).setText(R.string.home)
        }
        findViewById<View>(R.id.view_tab_preorder).run {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.selector_tab_iv_preorder)
            findViewById<TextView>(R.id.tv_icon).setText(R.string.preorder)
        }
        findViewById<View>(R.id.view_tab_fami_go).run {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.selector_tab_iv_point)
            findViewById<TextView>(R.id.tv_icon).setText(R.string.point_activity)
        }
        findViewById<View>(R.id.view_tab_pay).run {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.selector_tab_iv_pay)
            findViewById<TextView>(R.id.tv_icon).setText(R.string.my_fami_pay)
        }
        findViewById<View>(R.id.view_tab_member).run {
            findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.selector_tab_iv_member)
            findViewById<TextView>(R.id.tv_icon).setText(R.string.member)
        }
        // Listeners are set after the icons are filled in.
        findViewById<View>(R.id.view_tab_home).setOnClickListener(mOnTabClick)
        findViewById<View>(R.id.view_tab_preorder).setOnClickListener(mOnTabClick)
        findViewById<View>(R.id.view_tab_fami_go).setOnClickListener(mOnTabClick)
        findViewById<View>(R.id.view_tab_pay).setOnClickListener(mOnTabClick)
        findViewById<View>(R.id.view_tab_member).setOnClickListener(mOnTabClick)
    }

    private fun isBackToMain(): Boolean {
        // Compares simple names, so a subclass of a tab screen that has another name does not
        // match.
        for (name in TAB_CLASS) if (this@BaseActivity::class.java.simpleName == name) return true
        return false
    }

    /**
     * Uses the system density, not this activity's resources. Example: 55 dp at density 2.75 gives
     * 151.25, truncated to 151 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun getPushMessageList() {
        FamilyAPI.getPushMessageList(object : CommonCallback<PushMessageListResp>() {
            override fun onSuccessful(
                call: Call<PushMessageListResp>,
                response: Response<PushMessageListResp>?
            ) {
                // A missing response, body or rows makes datas null, and that null is still passed
                // on.
                val datas = response?.body()?.rows?.push_messages
                getPushMessageListProcess(datas)
            }

            override fun onFail(code: Int, call: Call<PushMessageListResp>?, t: Throwable?) {
                // Only failure code 1 asks again, by calling getPushMessageList anew; any other
                // code ends here.
                if (code == 1) {
                    getPushMessageList()
                }
            }
        })
    }

    fun launchBeaconReceiver() {
        launchBeaconReceiver = true
    }

    private fun getPushMessageListProcess(datas: List<PushMessage>?) {
    }

    // Members the older Java screens (coffee, myCoupon, news) use: their old bar's views are this bar's.
    @JvmField var img_logo: ImageView? = null
    @JvmField var imgBtn_left: ImageButton? = null
    @JvmField var imgBtn_right: ImageButton? = null
    @JvmField var tv_base_title: TextView? = null
    /**
     * Request code for startActivityLoginWebView; the result comes back through onActivityResult
     * with this value.
     */
    @JvmField val loginWebViewResultCode = 1
    private var onCheckVersionFinished: OnCheckVersionFinished? = null

    /**
     * Called after each setContentView, so the four fields follow the current content; they are
     * null before that, and whenever the current content lacks these ids.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        img_logo = findViewById(R.id.iv_title)
        imgBtn_left = findViewById(R.id.ib_left)
        imgBtn_right = findViewById(R.id.ib_right)
        tv_base_title = findViewById(R.id.tv_title)
    }

    /**
     * Receives the JSON of the get_version answer.
     */
    interface OnCheckVersionFinished {
        fun onFinished(jsonObject: org.json.JSONObject)
    }

    /** Asks the old app_api for get_version and hands its answer to the listener set at that time. */
    fun setOnCheckVersionFinished(listener: OnCheckVersionFinished?) {
        // The callback reads this field when the answer arrives, so a later call with null
        // silences a pending request; passing null also starts no request.
        onCheckVersionFinished = listener
        if (listener != null) tw.com.eldevan.www.familymark.CallAPI.CallAPI(this)
                .setCallBack { _, _, json -> onCheckVersionFinished?.onFinished(json) }.get_version()
    }

    fun startActivityLoginWebView() =
            startActivityForResult(Intent(this, tw.com.eldevan.www.familymark.login.ActivityLoginWebView::class.java), loginWebViewResultCode)

    /** The member site's log-in page, where one also joins, on the bar's right button. */
    fun enableRegister() = enableRightIb(R.drawable.a00_nav_btn_register) { startActivityLoginWebView() }

    /** onBackPressed then pops the stack instead of returning to MainActivity. */
    fun disableCheckNeedBackToMain() {
        // Changes only the intent this instance holds; it must be called before the user can press
        // back.
        intent.putExtra(EXTRA_KEY_SWITCH_BY_TAB, false)
    }
}

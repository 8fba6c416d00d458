/*
 * Builds the member tab: eight tiles, of which the first four show counts from the member API,
 * plus groups of rows that open pay, carrier, shortcut and quick-link targets, and a screenshot
 * switch. onCreate wires the tiles and the switch, then checkUserState shows either the login
 * prompt or loading indicators. In the logged-in case getMemberData fetches the data and hands it
 * to setMemberDataView, and onRestart repeats the check. Deep-link paths arrive through
 * onNewIntent, and the location targets go through a permission request that
 * onRequestPermissionsResult completes. Click handlers send an analytics event made of an action
 * string and a label.
 */
package tw.com.eldevan.www.familymark.member

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.FriendlyMapWebActivity
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StampWebActivity
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.MemberResp
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.coffee.CoffeeDeliveryActivity
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.cs.CustomerServiceActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.main.TeachPageActivity
import tw.com.eldevan.www.familymark.pay.BookkeepingActivity
import tw.com.eldevan.www.familymark.pay.CardTransactionDetailsActivity
import tw.com.eldevan.www.familymark.pay.PayBarcodeActivity
import tw.com.eldevan.www.familymark.pay.StoreWalletActivity
import tw.com.eldevan.www.familymark.pay.WalletTransferActivity
import tw.com.eldevan.www.familymark.pocket.MyPocketActivity
import tw.com.eldevan.www.familymark.point.PointActivity
import tw.com.eldevan.www.familymark.point.PointCardActivity
import tw.com.eldevan.www.familymark.preorder.PreorderActivity
import tw.com.eldevan.www.familymark.store.StoreSearchWebView
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * Column indexes within one tile row of mMemberDataView: icon, type text and unit text. The same
 * three indexes select icon, title and unit in mMemberDataViewRes.
 */
private val ARRAY_ICON = 0
private val ARRAY_TYPE = 1
private val ARRAY_UNIT = 2
/**
 * Row indexes of the four tiles that show fetched counts. Rows after ARRAY_WALLET, index 3, never
 * have their value text set here.
 */
private val ARRAY_POINTS = 0
private val ARRAY_PRODUCTS = 1
private val ARRAY_COUPONS = 2
private val ARRAY_WALLET = 3
/**
 * Column indexes of the loading image and the value text. ARRAY_LOADING has the same number, 3, as
 * ARRAY_WALLET, but it indexes a column, not a row.
 */
private val ARRAY_LOADING = 3
private val ARRAY_VALUE = 4

/**
 * 100 is used for the login screen. 101 and 102 let onRequestPermissionsResult pick coffee
 * delivery or store search once location permission is granted.
 */
private val REQUEST_CODE_LOGIN = 100
private val REQUEST_PERMISSION_LOCATION_STORE = 102
private val REQUEST_PERMISSION_LOCATION_DELIVERY = 101

class MemberActivity : BaseActivity() {
    companion object {
        /**
         * Read by onNewIntent, which lists every path that leads anywhere.
         */
        const val EXTRA_KEY_DEEP_LINK = "DEEP_LINK"
    }

    /**
     * Eight rows in tile order: points, products, coupon, wallet, collect seal, friendly map,
     * package, bookkeeping. Each row holds that tile's five child views in column order icon,
     * type, unit, loading, value. The lookups run on first use, in initMemberDataView, after the
     * layout is set.
     */
    private val mMemberDataView: Array<Array<View>> by lazy {
        val viewMemberPoint = findViewById<View>(R.id.view_member_points)
        val viewMemberProduct = findViewById<View>(R.id.view_member_products)
        val viewMemberCoupon = findViewById<View>(R.id.view_member_coupon)
        val viewMemberWallet = findViewById<View>(R.id.view_member_wallet)
        val viewMemberCollectSeal = findViewById<View>(R.id.view_member_collect_seal)
        val viewMemberFriendlyMap = findViewById<View>(R.id.view_member_friendly_map)
        val viewMemberPackage = findViewById<View>(R.id.view_member_package)
        val viewMemberBookKeeping = findViewById<View>(R.id.view_member_bookkeeping)
        arrayOf(
                arrayOf(viewMemberPoint.findViewById(R.id.iv_icon), viewMemberPoint.findViewById(R.id.tv_type), viewMemberPoint.findViewById(R.id.tv_unit), viewMemberPoint.findViewById(R.id.iv_loading), viewMemberPoint.findViewById(R.id.tv_value)),
                arrayOf(viewMemberProduct.findViewById(R.id.iv_icon), viewMemberProduct.findViewById(R.id.tv_type), viewMemberProduct.findViewById(R.id.tv_unit), viewMemberProduct.findViewById(R.id.iv_loading), viewMemberProduct.findViewById(R.id.tv_value)),
                arrayOf(viewMemberCoupon.findViewById(R.id.iv_icon), viewMemberCoupon.findViewById(R.id.tv_type), viewMemberCoupon.findViewById(R.id.tv_unit), viewMemberCoupon.findViewById(R.id.iv_loading), viewMemberCoupon.findViewById(R.id.tv_value)),
                arrayOf(viewMemberWallet.findViewById(R.id.iv_icon), viewMemberWallet.findViewById(R.id.tv_type), viewMemberWallet.findViewById(R.id.tv_unit), viewMemberWallet.findViewById(R.id.iv_loading), viewMemberWallet.findViewById(R.id.tv_value)),
                arrayOf(viewMemberCollectSeal.findViewById(R.id.iv_icon), viewMemberCollectSeal.findViewById(R.id.tv_type), viewMemberCollectSeal.findViewById(R.id.tv_unit), viewMemberCollectSeal.findViewById(R.id.iv_loading), viewMemberCollectSeal.findViewById(R.id.tv_value)),
                arrayOf(viewMemberFriendlyMap.findViewById(R.id.iv_icon), viewMemberFriendlyMap.findViewById(R.id.tv_type), viewMemberFriendlyMap.findViewById(R.id.tv_unit), viewMemberFriendlyMap.findViewById(R.id.iv_loading), viewMemberFriendlyMap.findViewById(R.id.tv_value)),
                arrayOf(viewMemberPackage.findViewById(R.id.iv_icon), viewMemberPackage.findViewById(R.id.tv_type), viewMemberPackage.findViewById(R.id.tv_unit), viewMemberPackage.findViewById(R.id.iv_loading), viewMemberPackage.findViewById(R.id.tv_value)),
                arrayOf(viewMemberBookKeeping.findViewById(R.id.iv_icon), viewMemberBookKeeping.findViewById(R.id.tv_type), viewMemberBookKeeping.findViewById(R.id.tv_unit), viewMemberBookKeeping.findViewById(R.id.iv_loading), viewMemberBookKeeping.findViewById(R.id.tv_value))
        )
    }
    /**
     * Icon, title and unit resources for each tile, row for row with mMemberDataView. The last
     * four tiles use null_unit because they show no count.
     */
    private val mMemberDataViewRes: Array<Array<Int>> by lazy {
        arrayOf(
                arrayOf(R.drawable.ic_my_point, R.string.my_points, R.string.my_points_unit),
                arrayOf(R.drawable.ic_my_products, R.string.my_products, R.string.my_products_unit),
                arrayOf(R.drawable.ic_my_coupon, R.string.my_coupon2, R.string.my_coupon_unit),
                arrayOf(R.drawable.ic_my_wallet, R.string.my_wallet, R.string.my_wallet_unit),
                arrayOf(R.drawable.ic_collectseal, R.string.collect_seal, R.string.null_unit),
                arrayOf(R.drawable.ic_friendlymap, R.string.friendly_map, R.string.null_unit),
                arrayOf(R.drawable.ic_my_delivery, R.string.my_package, R.string.null_unit),
                arrayOf(R.drawable.ic_my_bookkeeping, R.string.my_bookkeeping, R.string.null_unit)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_member)

        val tabView = findViewById<View>(R.id.view_tab_member)
        setTab(tabView)
        setTitle(getString(R.string.title_member))
        //設定右上角條碼
        enableBarcode()
        //設定第一排 menu
        enableMyCoupon()

        // Must follow setFamilyActivityView, because this first touches the lazy view lookups.
        initMemberDataView()

        initScreenSetting()

        // Also called from onRestart, so coming back to this screen updates the login prompt and
        // refetches the counts.
        checkUserState()

        val intent = intent
        // On a fresh start the launching intent's deep link is handled by calling onNewIntent
        // directly. When the activity is restored from saved state this is skipped, so the link is
        // not followed a second time.
        if (savedInstanceState == null) onNewIntent(intent)
    }

    override fun onRestart() {
        // Returning from a stopped state, for example after the login screen, rechecks login and
        // reloads the member data.
        super.onRestart()
        checkUserState()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An unknown path or a missing extra falls to the empty else branch and does nothing.
        when (val dpl = intent?.getStringExtra(EXTRA_KEY_DEEP_LINK)) {
            "/member/memberinfomaintain" -> Utils.startActivity(this, Intent(this, MemberEditActivity::class.java))

            "/pay/setting/transdetails" -> Utils.startActivity(this, Intent(this, CardTransactionDetailsActivity::class.java))
            "/member/invoicesetting" -> Utils.startActivity(this, Intent(this, PhoneBCSettingsActivity::class.java))
            "/member/invoicedetail" -> Utils.startActivity(this, Intent(this, InvoiceDetailActivity::class.java))
            "/member/electronicticket" -> Utils.startActivity(this, Intent(this, ElecTktBindingActivity::class.java))
            "/member/bookkeep" -> Utils.startActivity(this, Intent(this, BookkeepingActivity::class.java))

            "/member/storesearch",
            "/member/coffeedelivery" -> {
                // Both location paths need location services on and fine-location permission. With
                // services off, a toast is shown and the system location settings open instead.
                if (Utils.isLocationEnable(this)) {
                    if (!Utils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // The callback gets no path, so the request code records which screen was
                        // wanted: "/member/coffeedelivery" uses 101 and store search uses 102.
                        val requestCode = if (dpl == "/member/coffeedelivery") REQUEST_PERMISSION_LOCATION_DELIVERY else REQUEST_PERMISSION_LOCATION_STORE
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
                        // Returning here leaves the launch to onRequestPermissionsResult.
                        return
                    }
                    val actIntent = if (dpl == "/member/coffeedelivery") Intent(this, CoffeeDeliveryActivity::class.java) else Intent(this, StoreSearchWebView::class.java)
                    Utils.startActivity(this, actIntent)
                } else {
                    Toast.makeText(this, R.string.gps_toast, Toast.LENGTH_LONG).show()
                    Utils.startActivity(this, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            else -> {
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first result is checked, since one permission is requested. Any granted code
        // other than 101 opens store search, and a denied or empty result opens nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            Utils.startActivity(this, if (requestCode == REQUEST_PERMISSION_LOCATION_DELIVERY) Intent(this, CoffeeDeliveryActivity::class.java) else Intent(this, StoreSearchWebView::class.java))
    }

    /**
     * Maps each tile id to an action string and a target intent with its own extras. An unknown id
     * returns before any event is sent.
     */
    fun onMemberClick(view: View) {
        val action: String
        val intent: Intent
        when (view.id) {
            R.id.view_member_points -> {
                action = getString(R.string.action_my_point)
                intent = Intent(this@MemberActivity, PointActivity::class.java)
                intent.putExtra("PAGE", 0)
                intent.putExtra("isFromHomepage", false)
            }
            R.id.view_member_products -> {
                action = getString(R.string.action_my_product)
                intent = Intent(this@MemberActivity, PreorderActivity::class.java)
                intent.putExtra("PAGE", 1)
            }
            R.id.view_member_coupon -> {
                action = getString(R.string.action_my_coupon2)
                intent = Intent(this@MemberActivity, MyPocketActivity::class.java)
            }
            R.id.view_member_wallet -> {
                action = getString(R.string.action_my_wallet)
                intent = Intent(this@MemberActivity, PayBarcodeActivity::class.java)
                intent.putExtra("Pay_Type", 1)
            }
            R.id.view_member_collect_seal -> {
                action = getString(R.string.action_collect_seal)
                intent = Intent(this@MemberActivity, StampWebActivity::class.java)
            }
            R.id.view_member_friendly_map -> {
                action = getString(R.string.action_friendly_map)
                intent = Intent(this@MemberActivity, FriendlyMapWebActivity::class.java)
                intent.putExtra("Friendly_Map_Type_Extra", FriendlyMapWebActivity.MapType.None.value)
            }
            R.id.view_member_package -> {
                action = getString(R.string.action_my_package)
                intent = Intent(this@MemberActivity, MemberFunctionsWebViewActivity::class.java)
                intent.putExtra("function", "package")
            }
            R.id.view_member_bookkeeping -> {
                action = getString(R.string.action_my_bookkeeping)
                intent = Intent(this@MemberActivity, BookkeepingActivity::class.java)
            }
            else -> return
        }

        // The label tells logged-in taps apart from logged-out ones.
        val labelRes = if (User.isLogin()) R.string.label_login else R.string.label_not_login
        val label = getString(labelRes) as String
        sendGoogleAnalytics(action, label)
        // Every tile intent carries SWITCH_BY_TAB set to false before launch.
        intent.putExtra("SWITCH_BY_TAB", false)
        Utils.startActivity(this@MemberActivity, intent)
    }

    /**
     * These rows start their screen first and send the event afterwards with an empty label.
     * Unknown ids send nothing.
     */
    fun onPaySettingClick(view: View) {
        val action: String
        when (view.id) {
            R.id.view_bookkeeping -> {
                action = getString(R.string.action_bookkeeping)
                Utils.startActivity(this, Intent(this, BookkeepingActivity::class.java))
            }
            R.id.view_fami_pay_setting -> {
                action = getString(R.string.action_fami_pay_setting)
                Utils.startActivity(this, Intent(this, FamiPaySettingsActivity::class.java))
            }
            R.id.view_store_wallet -> {
                action = getString(R.string.action_store_wallet)
                Utils.startActivity(this, Intent(this, StoreWalletActivity::class.java))
            }
            R.id.view_transaction_detail -> {
                action = getString(R.string.action_card_transaction_details)
                Utils.startActivity(this, Intent(this, CardTransactionDetailsActivity::class.java))
            }
            R.id.view_wallet_transfer -> {
                action = getString(R.string.action_wallet_transfer)
                Utils.startActivity(this, Intent(this, WalletTransferActivity::class.java))
            }
            else -> return
        }

        val label = ""
        sendGoogleAnalytics(action, label)
    }

    /**
     * Carrier rows send the event with an empty label first, then start the chosen screen.
     */
    fun onCarrierSettingClick(view: View) {
        val action: String
        val intent: Intent
        when (view.id) {
            R.id.view_elec_tkt_binding -> {
                action = getString(R.string.action_carrier)
                intent = Intent(this, ElecTktBindingActivity::class.java)
            }
            R.id.view_invoice_transaction_detail -> {
                action = getString(R.string.action_invoice_detail)
                intent = Intent(this, InvoiceDetailActivity::class.java)
            }
            R.id.view_phone_barcode_settings -> {
                action = getString(R.string.action_invoice)
                intent = Intent(this, PhoneBCSettingsActivity::class.java)
            }
            else -> return
        }

        val label = ""
        sendGoogleAnalytics(action, label)
        Utils.startActivity(this, intent)
    }

    /**
     * Asks the launcher to pin a home-screen shortcut to one of three screens. The shared disabled
     * message is read before the id switch, and unknown ids return without pinning.
     */
    fun onShortcutSettingClick(view: View) {
        val intent: Intent
        val id: String
        val label: String
        val resId: Int
        val disableMsg = getString(R.string.shortcut_disabled)
        when (view.id) {
            R.id.view_add_famipay_shortcut -> {
                intent = Intent(this, PayBarcodeActivity::class.java)
                id = "shortcut_fami_pay"
                label = getString(R.string.my_fami_pay)
                resId = R.mipmap.ic_launcher_fami_pay
            }
            R.id.view_add_my_point_shortcut -> {
                intent = Intent(this, PointActivity::class.java)
                intent.putExtra("PAGE", 0)
                id = "shortcut_my_points"
                label = getString(R.string.my_points)
                resId = R.mipmap.ic_launcher_my_points
            }
            R.id.view_add_my_product_shortcut -> {
                intent = Intent(this, PreorderActivity::class.java)
                intent.putExtra("PAGE", 1)
                id = "shortcut_my_products"
                label = getString(R.string.my_products)
                resId = R.mipmap.ic_launcher_my_products
            }
            else -> return
        }
        // All three shortcut intents carry this same custom action string.
        intent.action = "tw.com.familymart.from.shortcut"

        this.addShortcuts(id, resId, label, disableMsg, intent)
    }

    /**
     * Most branches set action and intent and fall through to the shared send-then-start at the
     * end. Branches that open a web page, and the shopping-app dialog, send their own event and
     * return. An unknown id returns without sending anything.
     */
    fun onQuickLinkClick(view: View) {
        var intent: Intent
        var action: String
        when (view.id) {
            R.id.view_custom_service -> {
                action = getString(R.string.action_customer_service)
                intent = Intent(this, CustomerServiceActivity::class.java)
            }
            R.id.view_teach_page -> {
                action = getString(R.string.action_teach_page)
                // The URL comes from shared preferences and is "" if none was stored.
                val teachPageUrl = Utils.getSharedPreferValue("teach_page_url", "") as String
                intent = Intent(this, TeachPageActivity::class.java)
                intent.putExtra("teach_page_url", teachPageUrl)
            }
            R.id.view_myFamiPort_link -> {
                action = getString(R.string.action_fami_port)
                val myFamiPortPkName = "com.tfm.myfami"
                // If the companion app is installed, its launch intent starts it directly.
                // Otherwise its store listing page opens.
                intent = if (Utils.isAppInstalled(this, myFamiPortPkName))
                    packageManager.getLaunchIntentForPackage(myFamiPortPkName)!!
                else
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$myFamiPortPkName"))
            }
            R.id.view_facebook_link -> {
                action = getString(R.string.action_fb)
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleStore/"))
            }
            R.id.view_ig_link -> {
                action = getString(R.string.action_ig)
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_store/"))
            }
            R.id.view_line_link -> {
                action = getString(R.string.action_line)
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://goo.gl/bOFmK7"))
            }
            R.id.view_contact_us -> {
                action = getString(R.string.action_contact_us)
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/mobile/contact.aspx"))
            }
            R.id.view_app_information -> {
                action = getString(R.string.action_app_information)
                intent = Intent(this, AppInformationActivity::class.java)
            }
            R.id.view_store_search_link, R.id.view_coffee_delivery_link -> {
                action = if (view.id == R.id.view_coffee_delivery_link)
                    getString(R.string.action_coffee_delivery)
                else
                    getString(R.string.action_store_search)

                // Same location gate as the deep-link path in onNewIntent. If permission is
                // missing, it is requested with a code naming the screen, and the method returns.
                if (Utils.isLocationEnable(this)) {
                    if (!Utils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // 請求權限
                        val requestCode = if (view.id == R.id.view_coffee_delivery_link) REQUEST_PERMISSION_LOCATION_DELIVERY else REQUEST_PERMISSION_LOCATION_STORE
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
                        return
                    }
                    intent = if (view.id == R.id.view_coffee_delivery_link) Intent(this, CoffeeDeliveryActivity::class.java) else Intent(this, StoreSearchWebView::class.java)
                } else {
                    Toast.makeText(this, R.string.gps_toast, Toast.LENGTH_LONG).show()
                    // With location off, the event is still sent, and the settings screen opens
                    // through the shared end of the method.
                    intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                }
            }
            R.id.view_auto_wash_link -> {
                action = getString(R.string.action_auto_wash)
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://wash.example/#/pick_machine"))
            }
            R.id.view_online_pay -> {
                // Logged-in users get the URL built by FamilyUrl.getPointUrl. Others get the bare
                // URL with the extra arguments 0, 2, "", "".
                if (User.isLogin())
                    Utils.startWebActivity(this, getString(R.string.online_pay), FamilyUrl.getPointUrl(API.FAMILY.MEMBER_ONLINE_PAY_URL))
                else
                    Utils.startWebActivity(this, getString(R.string.online_pay), API.FAMILY.MEMBER_ONLINE_PAY_URL, 0, 2, "", "")
                action = getString(R.string.action_online_pay)
                val labelRes = if (User.isLogin()) R.string.label_login else R.string.label_not_login
                val label = getString(labelRes)
                sendGoogleAnalytics(action, label)
                return
            }
            R.id.view_store_to_store -> {
                // Only the logged-in branch sends an event; the logged-out branch opens the page
                // with the extra arguments 0, 3 and no event.
                if (User.isLogin()) {
                    Utils.startWebActivity(this, getString(R.string.store_to_store), FamilyUrl.getSourceKeyUrl(API.FAMILY.STORE_TO_STORE_URL))
                    action = getString(R.string.action_store_to_store)
                    sendGoogleAnalytics(action, "")
                } else
                    Utils.startWebActivity(this, getString(R.string.store_to_store), API.FAMILY.STORE_TO_STORE_URL, 0, 3, "", "")
                return
            }
            R.id.view_fami_ticket -> {
                Utils.startWebActivity(this, getString(R.string.fami_ticket), "https://www.ticket.example")
                action = getString(R.string.action_fami_ticket)
                val label = ""
                sendGoogleAnalytics(action, label)
                return
            }
            R.id.view_good_seller_plus -> {
                if (User.isLogin())
                    // Logged in, the URL comes from FamilyUrl.getSpecialUrl with the source key
                    // given twice. Logged out, the bare URL is passed with 0, 5 and the same key
                    // twice.
                    Utils.startWebActivity(this, getString(R.string.good_seller_plus), FamilyUrl.getSpecialUrl(API.FAMILY.GOOD_SELLER_PLUS_URL, API.FAMILY.GOOD_SELLER_PLUS_SOURCE_KEY, API.FAMILY.GOOD_SELLER_PLUS_SOURCE_KEY))
                else
                    Utils.startWebActivity(this, getString(R.string.good_seller_plus), API.FAMILY.GOOD_SELLER_PLUS_URL, 0, 5, API.FAMILY.GOOD_SELLER_PLUS_SOURCE_KEY, API.FAMILY.GOOD_SELLER_PLUS_SOURCE_KEY)
                action = getString(R.string.action_good_seller_plus)
                val label = ""
                sendGoogleAnalytics(action, label)
                return
            }
            R.id.view_haofresh -> {
                Utils.startWebActivity(this, getString(R.string.haofresh), "https://bit.ly/3nVgry8")
                action = getString(R.string.action_haofresh)
                val label = ""
                sendGoogleAnalytics(action, label)
                return
            }
            R.id.view_point_card -> {
                action = getString(R.string.action_point_card)
                intent = Intent(this, PointCardActivity::class.java)
            }
            R.id.view_other -> {
                action = getString(R.string.action_other)
                intent = Intent(this, OtherActivity::class.java)
            }

            R.id.view_familyGo_link -> {

                // 確認後開啟行動購 APP，未安裝則開啟下載連結
                val commonDialog = CommonDialog(this, object : CommonDialog.OnClick{
                    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
                        // Only the positive button launches anything. Every button dismisses the
                        // dialog.
                        when (event) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                var intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://tw360.page.link/S1KK"))
                                // If the shopping app is installed, its launch intent replaces the
                                // link intent. Otherwise the link opens.
                                if(Utils.isAppInstalled(this@MemberActivity, "com.nineyi.shop.s000360")) {
                                    intent = packageManager.getLaunchIntentForPackage("com.nineyi.shop.s000360")!!
                                }
                                Utils.startActivity(this@MemberActivity, intent)
                            }
                        }
                        dialog.dismiss()
                    }
                })
                commonDialog.setPositiveButton(getString(R.string.enter))
                commonDialog.setNegativeButton(getString(R.string.cancel))
                commonDialog.setMessage("親愛的客戶，您即將離開範例商店APP並前往範例購物APP!若您確定要前往，請按下確認鍵" , resources.getDimension(R.dimen.common_dialog_tv_size3))
                commonDialog.show()

                // The event is sent when the dialog is shown, whatever the user then chooses.
                action = getString(R.string.action_fami_go)
                val label = ""
                sendGoogleAnalytics(action, label)
                return
            }
            else -> return
        }

        // Shared end for branches that set both action and intent: send the event with an empty
        // label, then start the screen.
        sendGoogleAnalytics(action, "")
        Utils.startActivity(this, intent)
    }

    fun onLoginClick(view: View) {
        // This class has no onActivityResult for this code. When the screen comes back from being
        // stopped, onRestart's checkUserState shows the new login state.
        startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_CODE_LOGIN)
    }

    fun onMemberDataEdit(view: View) {
        Utils.startActivity(this, Intent(this, MemberEditActivity::class.java))
    }

    /**
     * Attaches onMemberClick to every tile, fills icon, type and unit from mMemberDataViewRes, and
     * starts all loading animations, including the two in the points area.
     */
    private fun initMemberDataView() {
        var viewArea = findViewById<View>(R.id.view_member_points)
        viewArea.setOnClickListener { v -> onMemberClick(v) }

        viewArea = findViewById(R.id.view_member_products)
        viewArea.setOnClickListener { v -> onMemberClick(v) }

        viewArea = findViewById(R.id.view_member_coupon)
        viewArea.setOnClickListener { v -> onMemberClick(v) }

        viewArea = findViewById(R.id.view_member_wallet)
        viewArea.setOnClickListener { v -> onMemberClick(v) }

        viewArea = findViewById(R.id.view_member_collect_seal)
        viewArea.setOnClickListener { v -> onMemberClick(v) }

        viewArea = findViewById(R.id.view_member_friendly_map)
        viewArea.setOnClickListener { v -> onMemberClick(v) }

        viewArea = findViewById(R.id.view_member_package)
        viewArea.setOnClickListener { v -> onMemberClick(v) }

        viewArea = findViewById(R.id.view_member_bookkeeping)
        viewArea.setOnClickListener { v -> onMemberClick(v) }


        // Only columns 0 to 2 are filled here. The loading and value columns are left to
        // loadingMemberDataView and setMemberDataView.
        for (i in mMemberDataView.indices) {
            for (j in mMemberDataView[i].indices) {
                when (j) {
                    ARRAY_ICON//icon
                        -> {
                        val imageView = mMemberDataView[i][j] as ImageView
                        imageView.setImageResource(mMemberDataViewRes[i][j])
                    }
                    ARRAY_TYPE, ARRAY_UNIT//type, Unit
                        -> {
                        val textView = mMemberDataView[i][j] as TextView
                        textView.text = getString(mMemberDataViewRes[i][j])
                    }
                }
            }
        }

        for (mMemberData in mMemberDataView) {
            // Column 3 is the loading image, and this cast needs its drawable to be an
            // AnimationDrawable.
            val loading = mMemberData[3] as ImageView
            (loading.drawable as AnimationDrawable).start()
        }
        // 第一排標題

        val imagePointLoading: ImageView = findViewById<ImageView>(R.id.image_point_loading)
        (imagePointLoading.drawable as AnimationDrawable).start()
        val imagePriceLoading: ImageView = findViewById<ImageView>(R.id.image_price_loading)
        (imagePriceLoading.drawable as AnimationDrawable).start()

    }

    /**
     * 開關遮罩
     *
     * @param loading true打開
     */
    private fun loadingMemberDataView(loading: Boolean) {
        // Touches only the unit, loading and value columns, indexes 2 to 4. With loading true,
        // only the loading image of the four count tiles shows: for example, row 1 column 3
        // becomes visible while row 5 column 3 is hidden. With loading false, loading images hide,
        // unit and value show on every tile, and the four count tiles show member_data_null as
        // their value.
        for (i in mMemberDataView.indices) {
            for (j in ARRAY_UNIT until mMemberDataView[i].size) {
                if (loading) {
                    if (j == ARRAY_LOADING && i <= ARRAY_WALLET)
                        mMemberDataView[i][j].visibility = View.VISIBLE
                    else
                        mMemberDataView[i][j].visibility = View.INVISIBLE
                } else {
                    when (j) {
                        ARRAY_LOADING -> mMemberDataView[i][j].visibility = View.INVISIBLE
                        else -> {
                            if (j == ARRAY_VALUE && i <= ARRAY_WALLET) {       //value
                                val textView = mMemberDataView[i][j] as TextView
                                textView.text = getString(R.string.member_data_null)
                            }
                            mMemberDataView[i][j].visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // The points and amount area is shown while loading, and is gone in the logged-out state.
        if (loading) {
            val view_point: ConstraintLayout = findViewById(R.id.view_member_points_area)
            view_point.visibility = View.VISIBLE
        } else {
            val view: ConstraintLayout = findViewById(R.id.view_member_points_area)
            view.visibility = View.GONE
        }

    }

    /**
     * 更新Member資料
     * points 積點(-1不顯示)
     * products 預購商品(-1不顯示)
     * coupons 優惠卷(-1不顯示)
     * wallet 電子錢包(-1不顯示)
     */
    fun setMemberDataView(points: Int?, products: Int?, coupons: Int?, wallet: Int?, amt: Int?) {

        // A null or negative count hides the unit, loading and value of its tile. Otherwise
        // loading hides and unit and value show. Rows 4 to 7 match no count, so they always take
        // the second path. For example, points 12 and products -1 give a points tile reading 12
        // and a products tile showing only its icon and title.
        for (i in mMemberDataView.indices) {
            for (j in ARRAY_UNIT until mMemberDataView[i].size) {
                if ((points == null || points < 0) && i == ARRAY_POINTS || (products == null || products < 0) && i == ARRAY_PRODUCTS
                        || (coupons == null || coupons < 0) && i == ARRAY_COUPONS
                        || (wallet == null || wallet < 0) && i == ARRAY_WALLET)
                    mMemberDataView[i][j].visibility = View.INVISIBLE
                else {
                    if (j == ARRAY_LOADING) {
                        mMemberDataView[i][j].visibility = View.INVISIBLE
                    } else {
                        mMemberDataView[i][j].visibility = View.VISIBLE
                    }
                }
            }
        }

        // The points area shows only when both points and amt are non-negative. For example,
        // points 12 with amt 300 shows "12" and "300" and hides both loading images, while points
        // 12 with amt -1 hides the whole area.
        if (points != null && points >= 0) {
            val textView = mMemberDataView[ARRAY_POINTS][ARRAY_VALUE] as TextView
            textView.text = points.toString()
            if (amt != null && amt >= 0) {
                val view: ConstraintLayout = findViewById(R.id.view_member_points_area)
                view.visibility = View.VISIBLE
                val imagePointLoading: ImageView = findViewById(R.id.image_point_loading)
                imagePointLoading.visibility = View.GONE
                val imagePriceLoading: ImageView = findViewById(R.id.image_price_loading)
                imagePriceLoading.visibility = View.GONE
                val tvPoint: TextView = findViewById(R.id.text_point)
                tvPoint.visibility = View.VISIBLE
                val tvPrice: TextView = findViewById(R.id.text_price)
                tvPrice.visibility = View.VISIBLE
                val view_value: TextView = findViewById(R.id.text_point)
                view_value.text = points.toString()
                val view_price: TextView = findViewById(R.id.text_price)
                view_price.text = amt.toString()
            } else {
                val view: ConstraintLayout = findViewById(R.id.view_member_points_area)
                view.visibility = View.GONE
            }
        } else {
            val view: ConstraintLayout = findViewById(R.id.view_member_points_area)
            view.visibility = View.GONE
        }
        if (products != null && products >= 0) {
            val textView = mMemberDataView[ARRAY_PRODUCTS][ARRAY_VALUE] as TextView
            textView.text = products.toString()
        }
        if (coupons != null && coupons >= 0) {
            val textView = mMemberDataView[ARRAY_COUPONS][ARRAY_VALUE] as TextView
            textView.text = coupons.toString()
        }
        if (wallet != null && wallet >= 0) {
            val textView = mMemberDataView[ARRAY_WALLET][ARRAY_VALUE] as TextView
            textView.text = wallet.toString()
        }

    }

    private fun initScreenSetting() {

        // The switch starts from the stored "allow_screenshot" value, false by default. This
        // assignment happens before the listener is attached, so it does not trigger the listener.
        findViewById<Switch>(R.id.screenshot_switch).isChecked = Utils.getSharedPreferValue("allow_screenshot", false) as Boolean

        // Each toggle stores the choice and immediately sets or clears FLAG_SECURE on this window.
        findViewById<Switch>(R.id.screenshot_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Utils.setSharedPrefer("allow_screenshot", true)
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                Utils.setSharedPrefer("allow_screenshot", false)
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        // Tapping anywhere on the row flips the switch, which runs the listener above.
        findViewById<RelativeLayout>(R.id.view_screenshot_switch).setOnClickListener { findViewById<Switch>(R.id.screenshot_switch).isChecked = !findViewById<Switch>(R.id.screenshot_switch).isChecked }
    }

    private fun checkUserState() {
        // Logged in: hide the login prompt, show loading and fetch the data. Logged out: show the
        // prompt and the placeholder values.
        if (User.isLogin()) {
            findViewById<LinearLayout>(R.id.view_login).visibility = View.GONE //gone
            loadingMemberDataView(true)
            getMemberData()
        } else {
            findViewById<LinearLayout>(R.id.view_login).visibility = View.VISIBLE
            loadingMemberDataView(false)
        }
    }

    private fun getMemberData() {

        FamilyAPI.getMember(object : CommonCallback<MemberResp>(this@MemberActivity, relogin = true) {
            override fun onSuccessful(call: Call<MemberResp>, response: Response<MemberResp>?) {
                // Any missing link, whether response, body, rows or field, becomes -1, which
                // setMemberDataView treats as "hide this count".
                setMemberDataView(response?.body()?.rows?.member_points
                        ?: -1, response?.body()?.rows?.member_pre_order_qty ?: -1, response?.body()?.rows?.member_coupon_qty
                        ?: -1, response?.body()?.rows?.member_money_qty
                        ?: -1, response?.body()?.rows?.member_now_amt
                        ?: -1)
            }

            override fun onFail(status: Int, call: Call<MemberResp>?, t: Throwable?) {

                // 1: 重新呼叫
                if (status == 1) {
                    // Status 1 repeats the whole request. Any other failure hides all four counts
                    // and the points area.
                    getMemberData()
                } else setMemberDataView(-1, -1, -1, -1, -1)

            }
        })
    }

    private fun addShortcuts(shortcutId: String, resIconId: Int, shortLabel: String, disableMsg: String, intent: Intent) {
        // When the launcher cannot pin shortcuts, nothing happens. The null callback means no
        // notice comes back after pinning.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            val shortcutInfo = ShortcutInfoCompat.Builder(this, shortcutId)
                    .setIcon(IconCompat.createWithResource(this, resIconId))
                    .setShortLabel(shortLabel)
                    .setDisabledMessage(disableMsg)
                    .setIntent(intent)
                    .build()
            ShortcutManagerCompat.requestPinShortcut(this, shortcutInfo, null)
        }
    }

    private fun sendGoogleAnalytics(action: String, label: String) {
        // Every event from this screen uses the member page category.
        val category = getString(R.string.category_member_page)
        Utils.sendGA(category, action, label)
    }

}

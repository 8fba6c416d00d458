package tw.com.eldevan.www.familymark.util

import android.net.Uri
import android.util.Base64
import java.net.URLEncoder
import tw.com.eldevan.www.familymark.FriendlyMapWebActivity
import tw.com.eldevan.www.familymark.api.pay.PayAPI
import tw.com.eldevan.www.familymark.api.family.response.Version
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.constant.SharedPrefsKey

/**
 * Computed once, on first read, from the FamilyUrl class name.
 */
private val TAG: String by lazy { FamilyUrl::class.java.simpleName }

/**
 * Builds the web pages' addresses. setupUrl keeps the pages that the server's Version answer names
 * (login, update, point, preorder, invoice, customer service) in the preferences under
 * SharedPrefsKey; the rest lie under API.FAMILY.WEB_URL. Pages that show a member get it as
 * mem_info: the barcode encrypted with SOURCE_KEY (or with the item's own key for special links).
 */
object FamilyUrl {
    private const val SOURCE_KEY = "YOUR_SOURCE_KEY_0000000000000000"

    private val web: String get() = API.FAMILY.WEB_URL

    fun setupUrl(version: Version) {
        save(SharedPrefsKey.LOGIN_URL, version.user_login_url)
        save(SharedPrefsKey.UPDATE_URL, version.ver_update_url)
        save(SharedPrefsKey.POINT_URL, version.point_url)
        version.point_url_is_need_login?.let { Utils.setSharedPrefer(SharedPrefsKey.POINT_URL_IS_NEED_LOGIN, it) }
        save(SharedPrefsKey.PREORDER_URL, version.cup_url)
        save(SharedPrefsKey.MY_PRODUCT_URL, version.my_product_url)
        save(SharedPrefsKey.PHONE_BC_URL, version.invoice_url)
        save(SharedPrefsKey.INVOICE_TRANSACTION_DETAIL_URL, version.invoice_transaction_details_url)
        save(SharedPrefsKey.INTELLIGENT_CUSTOMER_SERVICE_URL, version.intelligent_customer_service_url)
    }

    fun getUpdateUrl(): String = saved(SharedPrefsKey.UPDATE_URL, "")

    fun getLoginUrl(forgetPayPwd: Boolean): String =
        query(saved(SharedPrefsKey.LOGIN_URL, "${web}member/login"), "forget_pay_pwd" to if (forgetPayPwd) "1" else "0")

    fun getPointUrl(page: Int, id: String = ""): String =
        query(saved(SharedPrefsKey.POINT_URL, "${web}point"), "page" to "$page", "id" to id, "mem_info" to memInfo(User.getBarcode()))

    fun getPointUrl(url: String): String = query(url, "mem_info" to memInfo(User.getBarcode()))

    fun getSourceKeyUrl(url: String): String = query(url, "source" to "app", "mem_info" to memInfo(User.getBarcode()))

    fun getSpecialUrl(url: String, src: String?, secretKey: String?): String =
        query(url, "src" to (src ?: ""), "mem_info" to Cryptography.encryptWithSHA256Hashkey(secretKey ?: "", User.getBarcode()))

    /** Page 1 is the member's own products; the others are the preorder site's pages. */
    fun getPreorderUrl(page: Int, id: String = ""): String =
        query(if (page == 1) saved(SharedPrefsKey.MY_PRODUCT_URL, "${web}preorder/myproduct") else saved(SharedPrefsKey.PREORDER_URL, "${web}preorder"),
            "page" to "$page", "id" to id, "mem_info" to memInfo(User.getBarcode()))

    fun getStampUrl(barcode: String): String = query("${web}stamp", "mem_info" to memInfo(barcode))

    fun getFriendlyMapUrl(barcode: String, type: FriendlyMapWebActivity.MapType): String =
        query("${web}friendlymap", "type" to "${type.value}", "mem_info" to memInfo(barcode))

    fun getPackageUrl(barcode: String): String = query("${web}pocket", "mem_info" to memInfo(barcode))

    fun getMemberFunctionUrl(function: String?, barcode: String): String =
        query("${web}member/${function ?: ""}", "mem_info" to memInfo(barcode))

    fun getTransactionDetailUrl(barcode: String): String = query("${API.PAY.BASE_URL}web/transactions", "mem_info" to memInfo(barcode))

    fun getIntelligentCustomerServiceUrl(): String =
        query(saved(SharedPrefsKey.INTELLIGENT_CUSTOMER_SERVICE_URL, "${web}cs"), "mem_info" to memInfo(User.getBarcode()))

    fun getElecTktBindingUrl(): String = query("${web}member/electicket", "mem_info" to memInfo(User.getBarcode()))

    fun getInvoiceDetailUrl(): String =
        query(saved(SharedPrefsKey.INVOICE_TRANSACTION_DETAIL_URL, "${web}member/invoicedetail"), "mem_info" to memInfo(User.getBarcode()))

    fun getPhoneBCSettingsUrl(): String = query(saved(SharedPrefsKey.PHONE_BC_URL, "${web}member/invoice"), "mem_info" to memInfo(User.getBarcode()))

    /** url is the page's address in Base64. */
    fun getWebDeeplinkUrl(url: String, barcode: String): String =
        query(String(Base64.decode(url, Base64.NO_WRAP)), "mem_info" to memInfo(barcode))

    /** The deep-linked announcement [id] with its [title]; with [withToken] the member's access [token] goes along. */
    fun getWebDeeplinkUrl(id: String, title: String, token: String, withToken: Boolean = true): String =
        query("${web}deeplink", "id" to id, "title" to title, "token" to if (withToken) token else "")

    /** [0] the E7 page [page], [1] its POST body: the [session], the page's two values and the member. */
    fun getE7WebUrl(session: String, page: String, first: String = "", second: String = ""): Array<String> =
        arrayOf("${web}e7/$page", form("session" to session, "first" to first, "second" to second, "mem_info" to memInfo(User.getBarcode())))

    /** [0] the page, [1] its POST body. */
    fun getPointCardUrlAndParam(mmkId: Int, barcode: String): Array<String> =
        arrayOf("${web}point/card", form("mmk_id" to "$mmkId", "mem_info" to memInfo(barcode)))

    fun getStoreWalletUrlAndParam(barcode: String, isNeedPasswordWeb: Boolean): Array<String> =
        arrayOf("${API.PAY.BASE_URL}web/storewallet", form("need_pwd" to if (isNeedPasswordWeb) "1" else "0", "mem_info" to memInfo(barcode)))

    fun getWalletTransferUrlAndParam(barcode: String): Array<String> =
        arrayOf("${API.PAY.BASE_URL}web/wallettransfer", form("mem_info" to memInfo(barcode)))

    /** The bank's card-binding page on the pay server; the member, bank and password go as the pay request DATA. */
    fun webGetBindUrlAndParam(barcode: String, bank: String?, pwd: String?, touchId: String): Array<String> =
        arrayOf("${API.PAY.BASE_URL}WebBindCard", form("DATA" to PayAPI.webBindCardData(barcode, bank, touchId, pwd)))

    /** Whether [url] is on one of the app's own sites: the web, API and pay servers, or a page the Version answer names. */
    fun isAppSite(url: String?): Boolean {
        val host = Uri.parse(url ?: "").host ?: return false
        return (listOf(web, API.FAMILY.BASE_URL, API.PAY.BASE_URL) + listOf(SharedPrefsKey.LOGIN_URL, SharedPrefsKey.POINT_URL,
            SharedPrefsKey.PREORDER_URL, SharedPrefsKey.MY_PRODUCT_URL, SharedPrefsKey.PHONE_BC_URL,
            SharedPrefsKey.INVOICE_TRANSACTION_DETAIL_URL, SharedPrefsKey.INTELLIGENT_CUSTOMER_SERVICE_URL).map { saved(it, "") })
            .any { host.equals(Uri.parse(it).host, ignoreCase = true) }
    }

    private fun save(key: String, url: String?) {
        if (!url.isNullOrEmpty()) Utils.setSharedPrefer(key, url)
    }

    private fun saved(key: String, default: String): String = Utils.getSharedPreferValue(key, default) as String

    private fun memInfo(barcode: String): String = if (barcode.isEmpty()) "" else Cryptography.encryptWithSHA256Hashkey(SOURCE_KEY, barcode)

    private fun form(vararg params: Pair<String, String>): String =
        params.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }

    private fun query(url: String, vararg params: Pair<String, String>): String =
        url + (if (url.contains("?")) "&" else "?") + form(*params)
}

/*
 * Names the preference file and the keys under which the app stores URLs, tokens, flags and the
 * badge count, as compile-time string constants.
 */
package tw.com.eldevan.www.familymark.constant

object SharedPrefsKey {
    const val KEY_BARCODE = "BarCode"
    const val KEY_BARCODE_TWO = "BarCode2"
    const val TEACH_PAGE_URL = "teach_page_url"
    const val UPDATE_URL = "update_url"
    /**
     * Unlike the entries around it, this is the name of the preferences file itself, not a key
     * inside it.
     */
    const val SHARE_PREFER_NAME = "UserInfo"
    const val SHOW_LOCATION_WARING_DIALOG="show_location_waring_dialog"
    const val POINT_URL = "point_url"
    const val POINT_URL_IS_NEED_LOGIN = "point_url_is_need_login"
    const val TEACH_PAGE_URL_SHOWN = "teach_page_url_shown"
    const val PHONE_BC_URL = "phone_bc_url"
    const val INVOICE_TRANSACTION_DETAIL_URL = "invoice_transaction_details_url"
    /**
     * Holds an Int count that MyCouponActivity lowers by one each time it handles an opened push.
     */
    const val BADGE = "badge"
    const val TOKEN = "ACCESS_TOKEN"
    const val FCM_TOKEN = "FIREBASE_TOKEN"
    const val PREORDER_URL = "cup_url"
    const val MY_PRODUCT_URL = "my_product_url"
    const val ASKED_PERMISSION_OVERLAY = "asked_permission_overylay"
    const val ALLOW_SCREENSHOT = "allow_screenshot"
    const val REMIND_SCREENSHOT_SETTING = "remind_screenshot_setting"
    const val LOGIN_URL = "login_url"
    const val INTELLIGENT_CUSTOMER_SERVICE_URL = "intelligent_customer_service_url"


}

/*
 * Holds, as compile-time constants, the scheme, the two hosts and the many path strings used for
 * the app's deep links; the object has no state and no methods.
 */
package tw.com.eldevan.www.familymark.constant

/**
 * Each const val is inlined where it is used, so changing one of these strings changes every
 * comparison or link built from it.
 */
object DeepLink {
    const val SCHEME = "familymart"
    const val HOST_GO = "action.go"
    const val HOST_NONE = "action.none"

    /*首頁*/
    const val PATH_HOME = "/home"

    /*點數*/
    const val PATH_POINT = "/point/home"

    /*好友地圖*/
    const val PATH_FRIENDLY_MAP = "/maps"

    /*熱門消息*/
    const val PATH_NEWS = "/hotnews"

    /**
     * Paths are exact strings, and several begin with the same segment (/point, /member, /pay,
     * /preorder), so two of them may differ only in their last segment.
     */
    const val PATH_STAMP = "/stamp"

    /*會員*/
    const val PATH_MEMBER = "/member/home"

    /*新增或取得會員條碼資訊*/
    const val PATH_MEMBER_BARCODE = "/member/barcode"

    /*取得會員電子發票資訊*/
    const val PATH_MEMBER_ELEC_TICKET = "/member/electronicticket"

    /*取得會員發票設定*/
    const val PATH_MEMBER_INVOICE_SETTING = "/member/invoicesetting"

    /*取得會員發票明細*/
    const val PATH_MEMBER_INVOICE_DETAIL = "/member/invoicedetail"

    /*快篩*/
    const val PATH_RAPIDTEST = "/rapidtest"

    /**
     * As plain strings, /preorder/reservation is a prefix of /preorder/reservationlist3, and
     * /hotnews of /hotnews/list, so only an exact match tells such pairs apart.
     */
    const val PATH_RESERVATION = "/preorder/reservation"

    /*外送咖啡*/
    const val PATH_MEMBER_COFFEE_DELIVERY = "/member/coffeedelivery"

    /*線上預約*/
    const val PATH_PREORDER = "/preorder/home"

    /*會員基本資料*/
    const val PATH_MEMBER_EDIT = "/member/memberinfomaintain"

    /* 展示行動支付Barcode Page*/
    const val PATH_PAY_BARCODE = "/pay/barcode"

    /*行動支付綁卡*/
    const val PATH_PAY_BIND_CARD = "/pay/bindcard"

    /*行動支付的交易紀錄*/
    const val PATH_PAY_SETTING_TRANS_DETAIL = "/pay/setting/transdetails"

    /*行動支付卡片選擇設定*/
    const val PATH_PAY_SETTING_CARD_MANAGER = "/pay/setting/cardmanager"

    /*行動支付的交易密碼管理*/
    const val PATH_PAY_SETTING_PWD_MANAGER = "/pay/setting/pwdmanager"

    /*素食*/
    const val PATH_VEGETARIAN_FOOD = "/vegetarianfood"

    const val PATH_CHERISH_FOOD = "/cherishfood"

    const val PATH_PACKAGE = "/package"

    /*行動支付設定*/
    const val PATH_PAY_SETTING = "/pay/setting"

    /*點數獲得明細*/
    const val PATH_ENTRY_RECORD = "/entryrecord"

    /*熱門消息 - 列表*/
    const val PATH_NEWS_LIST = "/hotnews/list"

    /*優惠活動*/
    const val PATH_DEALS = "/deals"

    /*交換商品*/
    const val PATH_POINT_EXCHANGE = "/point/exchange"

    /*線上預約_未取貨*/
    const val PATH_RESERVATION_NOT_PICK_UP = "/preorder/reservationlist3"

    /*線上預約_商品*/
    const val PATH_PREORDER_PRODUCT = "/preorder/product"

    /*線上預約_我的商品*/
    const val PATH_PREORDER_MY_PRODUCT = "/preorder/myproduct"

    /*點數交換*/
    const val PATH_POINT_EXCHANGE_ALL = "/point/exchangeall"

    /*點數優惠券列表*/
    const val PATH_POINT_COUPON = "/point/coupon/list"

    /*點數福利點數*/
    const val PATH_POINT_WELFARE = "/point/welfare"

    /*錢包條碼*/
    const val PATH_PAY_WALLETBARCODE = "/pay/walletbarcode"

    /*會員記帳*/
    const val PATH_MEMBER_BOOKKEEP = "/member/bookkeep"

    /*會員搜尋店舖*/
    const val PATH_MEMBER_STORE_SEARCH = "/member/storesearch"

    /**
     * Likewise /point/exchange is a prefix of both /point/exchangeall and this value's neighbour
     * list, so a startsWith test would send all three to one place.
     */
    const val PATH_POINT_OUTBOUND_EXCHANGE = "/point/outboundexchange"

    /*APP通知*/
    const val PATH_NOTIFICATION_LIST = "/notification/list"
}

package tw.com.belveren.core.user

/**
 * Each constant names one area of a user's abilities that can be abnormal.
 */
enum class CompetenceType {
    /**
     * 支付功能異常
     * 轉帳是否可以使用
     */
    Transfer,

    /**
     * 訂單異常(Order), 包含收款
     */
    Collection,

    /**
     * 設定收款帳號異常
     */
    Receive,
}

package tw.com.belveren.core.verify

/** 驗證安全密碼後, 使用者可以執行的下一步行為 */
enum class VerifySecurityBackAction(val isShowBack: Boolean) {
    /**
     * Only CannotBack has isShowBack false. Back and LeaveSdk both show it.
     */
    CannotBack(false), // 不能返回
    Back(true), // 正常返回上一頁
    LeaveSdk(true) // 返回 App
}

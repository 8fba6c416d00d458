/*
 * Defines integer codes naming which step a registration or identity flow goes to next, so
 * returned values can be compared against named constants.
 */
package tw.com.belveren.core.register

class NextStepFlow {

    /**
     * Codes 0x0001 to 0x000C run consecutively; SUCCESS is 0x0064, decimal 100, set apart from the
     * step codes. VERIFY_SECURITY_AFTER_CHANGING_DEVICE is marked deprecated, so any use of it
     * draws a compiler warning.
     */
    companion object {

        /**
         * 設定資安
         */
        const val SET_SECURITY_PASSWORD = 0x0001

        /**
         * 進入註冊流程 (正常完整註冊流程)
         */
        const val REGISTER_COMPLETE = 0x0002

        /**
         * 實名認證
         */
        const val AUTH_IDENTITY = 0x0003

        /**
         * 重簽服務條款
         */
        const val RE_AGREE_SERVICE_TERMS = 0x0004

        /**
         * 驗證資安 (更換設備後驗證資安)
         */
        @Deprecated("remove")
        const val VERIFY_SECURITY_AFTER_CHANGING_DEVICE = 0x0005

        /**
         * 更新實名制相關資訊 (過期的話，需更新)
         */
        const val EXPIRE_AUTH_IDENTITY = 0x0006

        /**
         * 重設成熟帳戶密碼
         */
        const val RESET_MATURE_SECURITY_NUM_PWD = 0x0007

        /**
         * 重設成熟帳戶圖形
         */
        const val RESET_MATURE_SECURITY_PATTERN = 0x0008

        /**
         * (實名認證)未成年審核中
         */
        const val UNDERAGE_WAIT = 0x0009

        /**
         * (實名認證)外國人審核中
         */
        const val FOREIGNER_WAIT = 0x000A

        /**
         * (實名認證)未成年審核失敗
         */
        const val UNDERAGE_FAIL = 0x000B

        /**
         * (實名認證)外國人審核失敗
         */
        const val FOREIGNER_FAIL = 0x000C

        /**
         * 這次成功
         */
        const val SUCCESS = 0x0064
    }
}

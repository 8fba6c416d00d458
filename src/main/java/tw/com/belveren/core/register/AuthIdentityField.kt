package tw.com.belveren.core.register

/**
 * 一般國民身分證 的欄位對應資訊
 */
enum class AuthIdentityField {
    /**
     * NOT_FIELD takes ordinal 0, so the real fields start at ordinal 1.
     */
    NOT_FIELD,
    IDENTITY_NUMBER, //身分證號
    USER_NAME, //真實姓名
    BIRTH_DAY, //生日
    ISSUE_DATE, //身分證發證日期
    ISSUE_LOC, //發證地點
}

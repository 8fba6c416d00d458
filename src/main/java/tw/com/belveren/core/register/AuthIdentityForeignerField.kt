package tw.com.belveren.core.register

/**
 * 外籍身分證 的欄位對應資訊
 */
enum class AuthIdentityForeignerField {
    /**
     * NOT_FIELD takes ordinal 0, so the real fields start at ordinal 1.
     */
    NOT_FIELD,
    UNIFORM_ID, //居留證證號 or 護照證號
    UNIFORM_ISSUE_DATE, //居留證日期 or 護照發照日
    UNIFORM_EXPIRE_DATE, //居留證日期 or 護照到期日
    NATIONALITY_ID, //護照國別
    USER_NAME, //真實姓名
    BIRTH_DAY, //生日
    UNIFORM_NUMBER,
    E_MAIL, //email
}

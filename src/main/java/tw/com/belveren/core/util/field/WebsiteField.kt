package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

class WebsiteField(factory: RegExpFactory) : AbstractField(factory) {

    /**
     * The stored pattern is used as a format string with the value, quoted as literal text,
     * substituted in before matching.
     * A pattern without a placeholder is matched as written.
     */
    override fun check(value: String): Boolean = String.format(getRegExp(), Regex.escape(value)).toRegex().matches(value)

    /**
     * On a failed match, errorType is ErrorType_Default with its hint. On success, both error
     * fields stay null.
     */
    override fun checkWithRtnErr(value: String): FieldCheckResult {
        val result = String.format(getRegExp(), Regex.escape(value)).toRegex().matches(value)
        var errorType: Int? = null
        var errorString: String? = null

        if (result.not()) {
            errorType = ErrorType_Default
            errorString = FieldErrorHintFactory.getErrorString(
                errorType,
                FieldErrorHintFactory.ErrorHint_SpecificNumber
            )
        }
        return FieldCheckResult(result, errorType, errorString)
    }

    companion object {
        /**
         * for error type. 依序排數字  第一個為 1，舉例 電子郵件欄位 0=驗證有效, 1=驗證無效
         */
        const val ErrorType_Default = 1

        fun newInstance(factory: RegExpFactory): WebsiteField = WebsiteField(factory)
    }
}

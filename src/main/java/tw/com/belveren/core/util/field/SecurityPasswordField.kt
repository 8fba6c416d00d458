/*
 * Validates a security code. check applies only factory.securityPassword. checkWithRtnErr applies
 * the same pattern, then rejects codes whose first four characters rise by one each step or are
 * all equal, returning codes 1, 2 or 3 in that order. A value can therefore pass check and still
 * fail checkWithRtnErr.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * SecurityPasswordField 密碼Field
 *
 * 1.不可為空值，且必定為8碼
 * 2.不允許英數字混合及同碼
 *  QC問題格式定義為必須是全中文 或 數字，不可有其他方式的組成( EX. 英文)
 */
class SecurityPasswordField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) : Boolean {
        return value.matches(factory.securityPassword.toRegex())
    }

    override fun checkWithRtnErr(value: String) : FieldCheckResult {
        var fieldCheckResult: FieldCheckResult
        if (!value.matches(factory.securityPassword.toRegex())){
            val errorType = ErrorType_Default;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.SecurityPassword)
            return fieldCheckResult
        }
        // 連號判斷
        var isConsecutiveNumbers = true
        // Compares the character pairs (0,1), (1,2) and (2,3), so only the first four characters
        // are examined. This relies on the pattern match above having ensured at least four digit
        // characters; otherwise get or toInt throws. "12345678" gives differences 1, 1, 1 and is
        // rejected, while "12465678" stops at 2 to 4.
        for(index in 0..2) {
            val currentValue: Int = (value.get(index).toString()).toInt()
            val currentValue2: Int = (value.get(index+1).toString()).toInt()
            if ((currentValue2 - currentValue) != 1){
                isConsecutiveNumbers = false
                break
            }
        }

        if (isConsecutiveNumbers) {
            val errorType = ErrorType_ConsecutiveNumbers;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.SecurityPasswordConsecutiveNumbers)
            return fieldCheckResult
        }

        // 同號判斷
        var isSameNumbers = true
        // Walks the same pairs but requires a difference of 0, so "77771234" is rejected with code
        // 3, while "77781234" stops at 7 to 8 and passes.
        for(index in 0..2) {
            val currentValue: Int = (value.get(index).toString()).toInt()
            val currentValue2: Int = (value.get(index+1).toString()).toInt()
            if ((currentValue2 - currentValue) != 0){
                isSameNumbers = false
                break
            }
        }

        if (isSameNumbers) {
            val errorType = ErrorType_SameNumbers;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.SecurityPasswordSameNumbers)
            return fieldCheckResult
        }

        return FieldCheckResult()
    }

    companion object {

        /**
         * 錯誤代碼: 預設
         */
        const val ErrorType_Default = 1

        /**
         * 錯誤代碼: 連續號
         */
        const val ErrorType_ConsecutiveNumbers = 2

        /**
         * 錯誤代碼: 相同號
         */
        const val ErrorType_SameNumbers = 3


        fun newInstance(factory: RegExpFactory): SecurityPasswordField = SecurityPasswordField(factory)
    }
}

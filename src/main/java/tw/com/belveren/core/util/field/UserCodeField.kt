/*
 * Validates a user code by whole-string match against factory.userCode. check returns a Boolean.
 * checkWithRtnErr returns code 1 with ErrorTypeMsg.UserCode on a mismatch, or a FieldCheckResult
 * with no arguments when the value matches.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * UserCode Field
 */
class UserCodeField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) : Boolean  {
        return value.matches(factory.userCode.toRegex())
    }

    override fun checkWithRtnErr(value: String): FieldCheckResult {
        var fieldCheckResult: FieldCheckResult
        if (!value.matches(factory.userCode.toRegex())){
            val errorType = ErrorType_Default;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.UserCode)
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
         * 錯誤代碼: 含個資
         */
        const val ErrorType_UserInfo = 2


        fun newInstance(factory: RegExpFactory): UserCodeField = UserCodeField(factory)
    }
}

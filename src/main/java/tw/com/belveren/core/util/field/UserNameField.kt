/*
 * Validates a user name against factory.userName. checkWithRtnErr first rejects a leading or
 * trailing space with code 2, and only then applies the pattern with code 1. check applies the
 * pattern alone, so how it treats spaces depends entirely on that pattern.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * UserName Field
 */
class UserNameField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) : Boolean  {
        return value.matches(factory.userName.toRegex())
    }

    override fun checkWithRtnErr(value: String) : FieldCheckResult {
        var fieldCheckResult: FieldCheckResult

        //1. 頭尾及空白
        if(value.startsWith(" ") || value.endsWith(" ")){
            // Only a plain space counts here; a leading tab or other whitespace passes this step
            // and is left to the pattern check below.
            val errorType = ErrorType_BeforeAfterBlank_Length;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.BeforeAfterBlank)
            return fieldCheckResult
        }

        if (!value.matches(factory.userName.toRegex())){
            val errorType = ErrorType_Default;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.UserName)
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
         * 錯誤代碼: 頭尾有空白
         */
        const val ErrorType_BeforeAfterBlank_Length = 2

        fun newInstance(factory: RegExpFactory): UserNameField = UserNameField(factory)
    }

}

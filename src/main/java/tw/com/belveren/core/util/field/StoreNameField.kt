/*
 * Validates a store name. check requires at least 20 characters and a whole-string match on
 * factory.storeName. checkWithRtnErr applies no length minimum, so a short name can be accepted
 * there and rejected by check.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * 商店名稱Field
 *
 * 1.不可為空值，且至少要20個字節
 * 2.不允許前後有空格，連續空格則視為一個
 *  QC問題格式定義為必須是全中文 或 數字，不可有其他方式的組成( EX. 英文)
 */
class StoreNameField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) : Boolean {
        if(value.length < 20) {
            return false
        }

        return value.matches(factory.storeName.toRegex())
    }

    override fun checkWithRtnErr(value: String) : FieldCheckResult {
        var fieldCheckResult: FieldCheckResult

        // The pattern is tested before the blank rule, so a value that breaks both gets code 1,
        // not 2.
        if (!value.matches(factory.storeName.toRegex())){
            val errorType = ErrorType_Default;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.StoreName)
            return fieldCheckResult
        }

        //檢查前後有無空格
        if(value.startsWith(" ") || value.endsWith(" ")){
            val errorType = ErrorType_BeforeAfterBlank;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.BeforeAfterBlank)
            return fieldCheckResult
        }

        // A FieldCheckResult with no arguments signals success.
        return FieldCheckResult()
    }

    companion object {

        /**
         * 錯誤代碼: 預設
         */
        const val ErrorType_Default = 1

        /**
         * 錯誤代碼: 前後有空格
         */
        const val ErrorType_BeforeAfterBlank = 2


        fun newInstance(factory: RegExpFactory): StoreNameField = StoreNameField(factory)
    }
}

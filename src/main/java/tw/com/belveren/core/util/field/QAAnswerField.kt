/*
 * Validates a security-question answer by first requiring at least three characters and then a
 * whole-string match against factory.getQAAnswer(). check returns only a Boolean. checkWithRtnErr
 * applies the same two rules in the same order and reports which one failed.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * QAAnswer 密碼代答案Field
 *
 * 1.不可為空值，且至少要3個字。
 * 2.不允許英數字混合
 *  QC問題格式定義為必須是全中文 或 數字，不可有其他方式的組成( EX. 英文、符號、空格)
 */
class QAAnswerField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) : Boolean  {
        // Length counts UTF-16 chars, so "ab" is rejected here before the pattern is ever
        // compiled.
        if(value.length < 3) {
            return false
        }

        return value.matches(factory.getQAAnswer().toRegex())
    }

    override fun checkWithRtnErr(value: String) : FieldCheckResult {
        var fieldCheckResult: FieldCheckResult

        //1. 長度有誤
        if (value.length < 3){
            val errorType = ErrorType_Length_Wrong;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.QAAnswerLengthWrong)
            return fieldCheckResult
        }

        //2. 正規式有誤
        if (!value.matches(factory.getQAAnswer().toRegex())){
            val errorType = ErrorType_Format_Wrong;
            fieldCheckResult = FieldCheckResult(errorType, ErrorTypeMsg.QAAnswerFormatWrong)
            return fieldCheckResult
        }

        // A FieldCheckResult built with no arguments is what this method returns when both rules
        // pass.
        return FieldCheckResult()
    }

    companion object {

        /**
         * 錯誤代碼: 長度有誤
         */
        const val ErrorType_Length_Wrong = 1

        /**
         * 錯誤代碼: 正規式有誤
         */
        const val ErrorType_Format_Wrong = 2


        fun newInstance(factory: RegExpFactory): QAAnswerField = QAAnswerField(factory)
    }
}

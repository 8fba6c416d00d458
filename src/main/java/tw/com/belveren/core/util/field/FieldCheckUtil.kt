/*
 * Validates user-entered form fields against patterns from a RegExpFactory, and offers small
 * helpers for date and text inputs. check and checkWithRtnErr both get a validator from
 * newValidatorInstance for the given FieldType. They turn a null value into an empty string, pass
 * it with the isOptional flag to that validator, and log the field type and the outcome but never
 * the value itself. Each call builds a new validator, so no state carries over between checks
 * apart from the factory passed in. The companion helpers are stateless and need no instance.
 */
package tw.com.belveren.core.util.field

import android.text.TextUtils
import tw.com.belveren.core.util.field.factory.RegExpFactory
import tw.com.belveren.core.util.log.Logger

/**
 * Field Check Util
 */
class FieldCheckUtil(private val factory: RegExpFactory) {

    /**
     * 欄位檢查
     * @return 驗證結果
     */
    fun check(fieldType: FieldType, value: String?, isOptional: Boolean = false) : Boolean {
        // The validator built here holds only the shared factory and is thrown away after this
        // call.
        val validator = newValidatorInstance(factory, fieldType)
        // Mapping null to "" means validators never receive null; how an empty value is treated
        // together with isOptional is left to the two-argument check that AbstractField declares.
        val result: Boolean = validator.check(value ?: "", isOptional)
        logger.i("fieldType:{}, result:{}", fieldType, result)
        return result
    }

    /**
     * Routes the value the same way as check but returns a FieldCheckResult with an error code and
     * message, so callers can tell which rule failed; the logged code and message are whatever the
     * validator returned.
     */
    fun checkWithRtnErr(fieldType: FieldType, value: String?, isOptional: Boolean = false) : FieldCheckResult {
        var validator = newValidatorInstance(factory, fieldType)
        val result: FieldCheckResult = validator.checkWithRtnErr(value ?: "", isOptional)
        logger.i("fieldType:{}, result:{},{}", fieldType, result.code, result.message);

        return result
    }

    companion object {

        private val logger = Logger(FieldCheckUtil::class.java.simpleName)

        /**
         * The when is an expression with no else branch, so it must cover every FieldType; adding
         * a constant to FieldType breaks compilation until a branch is added here.
         */
        fun newValidatorInstance(factory: RegExpFactory, fieldType: FieldType): AbstractField =
            when (fieldType) {
                FieldType.UserCode -> UserCodeField.newInstance(factory)
                FieldType.Pwd -> PwdField.newInstance(factory)
                FieldType.UserName -> UserNameField.newInstance(factory)
                FieldType.Cellphone -> CellphoneField.newInstance(factory)
                FieldType.Email -> EmailField.newInstance(factory)
                FieldType.IdentityNumber -> IdentityNumberField.newInstance(factory)
                FieldType.ResidentIdentityNumber -> ResidentIdentityNumberField.newInstance(factory)
                FieldType.ResidentIdentityReverseNumber -> ResidentIdentityReverseNumber.newInstance(
                    factory
                )
                FieldType.PPMid -> PPMidField.newInstance(factory)
                FieldType.AuthCode -> AuthCodeField.newInstance(factory)
                FieldType.WebAuthCode -> WebAuthCodeField.newInstance(factory)
                FieldType.WebAuthCodeFuBon -> WebAuthCodeFuBonField.newInstance(factory)
                FieldType.WebAuthCodeMacoto -> WebAuthCodeMacotoField.newInstance(factory)
                FieldType.WebAuthCodeCHB -> WebAuthCodeCHBField.newInstance(factory)
                FieldType.SecurityPassword -> SecurityPasswordField.newInstance(factory)
                FieldType.Nickname -> NicknameField.newInstance(factory)
                FieldType.CreditCardNumber -> CreditCardNumberField.newInstance(factory)
                FieldType.StoreName -> StoreNameField.newInstance(factory)
                FieldType.EnglishStoreName -> EnglishStoreNameField.newInstance(factory)
                FieldType.CommodityDescription -> CommodityDescriptionField.newInstance(factory)
                FieldType.Website -> WebsiteField.newInstance(factory)
                FieldType.Address -> AddressField.newInstance(factory)
                FieldType.YoutubeId -> YoutubeIdField.newInstance(factory)
                FieldType.QAAnswer -> QAAnswerField.newInstance(factory)
            }

        /**
         * 檢查欄位是否為空的
         */
        fun checkFieldEmpty(value: String?, isOptional: Boolean): Boolean {
            // True only when the value is null or empty and the field is optional: ("", true)
            // gives true, while ("", false) and ("a", true) both give false.
            return TextUtils.isEmpty(value) && isOptional
        }

        /**
         * 檢查分別輸入的 年,月,日 欄位是否為空值
         */
        fun checkDateNotEmpty(dateY: Int, dateM: Int, dateD: Int): Boolean {
            // Zero or negative parts count as unset, so (5, 3, 0) returns false because the third
            // part is 0.
            return dateY > 0 && dateM > 0 && dateD > 0
        }


        /**
         * 檢查分別輸入的 年,月,日 欄位是否為空值
         */
        fun checkDateEmpty(dateY: Int, dateM: Int, dateD: Int): Boolean {
            // Only exact zeros count as empty, so a negative part makes both this method and
            // checkDateNotEmpty return false.
            return dateY == 0 && dateM == 0 && dateD == 0
        }


        /**
         * 檢查分別輸入的 年,月,日 欄位是否為空值
         */
        fun checkDateNotEmpty(
            dateStrY: String?,
            dateStrM: String?,
            dateStrD: String?
        ): Boolean {
            // A null or empty string in any of the three parts returns false before any parsing
            // happens.
            if(!dateStrY.isNullOrEmpty() && !dateStrM.isNullOrEmpty() && !dateStrD.isNullOrEmpty()) {
                var dateY = 0
                var dateM = 0
                var dateD = 0

                dateStrY?.let {
                    // toInt throws NumberFormatException for text that is not a plain integer,
                    // such as "a" or " 3", so callers must pass digit strings only.
                    dateY = dateStrY.toInt()
                }

                dateStrM?.let {
                    dateM = dateStrM.toInt()
                }

                dateStrD?.let {
                    dateD = dateStrD.toInt()
                }

                // Once parsed, the outcome follows the integer overload, so a part of "0" parses
                // to 0 and makes the result false.
                return checkDateNotEmpty(dateY, dateM, dateD)
            }

            return false
        }

        /**
         * 檢查分別輸入的 年 欄位
         */
        fun checkFieldNotEmpty(value: String?): Boolean {
            // Unlike checkFieldEmpty, this ignores optionality and only tests for text that is
            // neither null nor empty.
            return !value.isNullOrEmpty()
        }

        /**
         * 自動計算天數 檢查年/月的值
         */
        fun checkMonth(value: Int): Boolean {
            // Both bounds are inclusive, so 1 and 12 pass and 0 and 13 fail.
            return value in 1..12
        }

        /**
         * 自動計算天數 檢查天數的值
         */
        fun checkDay(value: Int): Boolean {
            // The range is fixed and does not depend on any month, so 31 passes for every month.
            return value in 1..31
        }

        /**
         * 比對輸入值
         */
        fun comparedField(value: String, value2: String): Boolean {
            // Compares character by character and is case-sensitive, so "Abc" and "abc" are not
            // equal.
            return value.contentEquals(value2)
        }
    }

}

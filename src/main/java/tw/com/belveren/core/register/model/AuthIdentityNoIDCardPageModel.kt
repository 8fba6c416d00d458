/*
 * Holds the child's form with no ID card as ObservableFields, with a warning field for each input.
 * Unlike the ID card page model, ocrImageAutofillInfo can be null here and starts null.
 * ntiveAuthAPIAutofillInfo also starts null, so readers must allow for both being absent. There
 * are no issue date or issue place fields.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.VerifyP55CNameFailData
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.data.NativeAuthAPIAutofillInfo
import tw.com.belveren.core.register.data.OCRImageAutofillInfo

/**
 * The page for a child without an ID card: ID number, name and birthday.
 */
class AuthIdentityNoIDCardPageModel : AuthIdentityBaseModel() {
    var authAutofillInfo: AuthAutofillInfo = AuthAutofillInfo(AuthIdentityType.DEFAULT)
    var ntiveAuthAPIAutofillInfo: NativeAuthAPIAutofillInfo? = null
    var ocrImageAutofillInfo: OCRImageAutofillInfo? = null
    var verifyP55CNameFailData: VerifyP55CNameFailData? = null

    val idno = ObservableField<String>()
    val cname = ObservableField<String>()

    /**
     * The shown, AD and split birthday forms start null and are not kept in step here.
     */
    val birthDay = ObservableField<String>()
    val birthDayByAD = ObservableField<String>()
    val birthDayYY = ObservableField<Int>()
    val birthDayMM = ObservableField<Int>()
    val birthDayDD = ObservableField<Int>()

    val idnoWarning = ObservableField<String>()
    val cnameWarning = ObservableField<String>()
    val birthDayWarning = ObservableField<String>()
}

/*
 * Holds the national ID card form as ObservableFields, with a warning field for each input. The
 * identity callbacks write cnameWarning, verifyP55CNameFailData and isP55SpecialNameFail here. On
 * the special-word path the pre-check callback reads idno, cname, birthDayByAD, issueDateByAD and
 * issueLocValue back as non-null Strings. It also reads the image data in ocrImageAutofillInfo, so
 * these fields must be filled before that path runs.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.VerifyP55CNameFailData
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.data.NativeAuthAPIAutofillInfo
import tw.com.belveren.core.register.data.OCRImageAutofillInfo

/**
 * The national ID card page. Dates are kept as shown (ROC), in AD form (yyyy/MM/dd) and as year,
 * month and day.
 */
class AuthIdentityPageModel : AuthIdentityBaseModel() {
    var authAutofillInfo: AuthAutofillInfo = AuthAutofillInfo(AuthIdentityType.DEFAULT)
    var ntiveAuthAPIAutofillInfo: NativeAuthAPIAutofillInfo? = null
    /**
     * Never null on this page, unlike on the page for no ID card, and it starts as the GENERAL
     * type.
     */
    var ocrImageAutofillInfo: OCRImageAutofillInfo = OCRImageAutofillInfo(AuthIdentityType.GENERAL)

    /** Set when the server refused the name (P55); the name must then change before a retry. */
    var verifyP55CNameFailData: VerifyP55CNameFailData? = null
    /**
     * Both submit callbacks set this to true on the special-word failure, before the card scan
     * starts again.
     */
    var isP55SpecialNameFail = false

    val idno = ObservableField<String>()
    val cname = ObservableField<String>()

    val birthDay = ObservableField<String>()
    val birthDayByAD = ObservableField<String>()
    val birthDayYY = ObservableField<Int>()
    val birthDayMM = ObservableField<Int>()
    val birthDayDD = ObservableField<Int>()

    val issueDate = ObservableField<String>()
    val issueDateByAD = ObservableField<String>()
    val issueDateYY = ObservableField<Int>()
    val issueDateMM = ObservableField<Int>()
    val issueDateDD = ObservableField<Int>()

    /** The issue place as shown, and its code. */
    val issueLoc = ObservableField<String>()
    val issueLocValue = ObservableField<String>()

    val idnoWarning = ObservableField<String>()
    val cnameWarning = ObservableField<String>()
    val birthDayWarning = ObservableField<String>()
    val issueDateWarning = ObservableField<String>()
    val issueLocWarning = ObservableField<String>()
}

/*
 * Holds the resident certificate form as ObservableFields, with one warning field for each input
 * to carry its error text. Each date is kept in five forms side by side, and nothing here keeps
 * them in step, so whoever fills one form must fill the others. The autofill info starts as the
 * DEFAULT type, and the P55 name data starts null.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.VerifyP55CNameFailData
import tw.com.belveren.core.register.data.AuthAutofillInfo

/**
 * The resident certificate page. Dates are kept as shown (ROC), in AD form (yyyy/MM/dd) and as
 * year, month and day.
 */
class AuthIdentityForeignerPageModel : AuthIdentityBaseModel() {
    /**
     * A var, so the whole autofill object can be swapped, not just its contents.
     */
    var authAutofillInfo: AuthAutofillInfo = AuthAutofillInfo(AuthIdentityType.DEFAULT)
    var verifyP55CNameFailData: VerifyP55CNameFailData? = null

    /** The resident certificate number (uniform ID) and the passport number (uniform number). */
    val uniformID = ObservableField<String>()
    val uniformNumber = ObservableField<String>()
    val cname = ObservableField<String>()

    /** The nationality as shown, and its code. */
    val nationality = ObservableField<String>()
    val nationalityValue = ObservableField<String>()

    /**
     * All five birthday fields start empty, so get() returns null until something sets them. The
     * same holds for the issue and expiry groups below.
     */
    val birthDay = ObservableField<String>()
    val birthDayByAD = ObservableField<String>()
    val birthDayYY = ObservableField<Int>()
    val birthDayMM = ObservableField<Int>()
    val birthDayDD = ObservableField<Int>()

    val uniformIssueDate = ObservableField<String>()
    val uniformIssueDateByAD = ObservableField<String>()
    val uniformIssueDateYY = ObservableField<Int>()
    val uniformIssueDateMM = ObservableField<Int>()
    val uniformIssueDateDD = ObservableField<Int>()

    val uniformExpireDate = ObservableField<String>()
    val uniformExpireDateByAD = ObservableField<String>()
    val uniformExpireDateYY = ObservableField<Int>()
    val uniformExpireDateMM = ObservableField<Int>()
    val uniformExpireDateDD = ObservableField<Int>()

    /** The expiry date is asked only for the certificate types that have one. */
    val isShowUniformExpireDateLayout = ObservableField<Boolean>(false)

    /**
     * Warnings are null until set. nationalityIDWarning goes with the nationality input.
     */
    val uniformIDWarning = ObservableField<String>()
    val uniformNumberWarning = ObservableField<String>()
    val cnameWarning = ObservableField<String>()
    val nationalityIDWarning = ObservableField<String>()
    val birthDayWarning = ObservableField<String>()
    val uniformIssueDateWarning = ObservableField<String>()
    val uniformExpireDateWarning = ObservableField<String>()
}

/*
 * Holds the view, verify type, back action and prefs for a step that verifies only the security
 * number password. canGoToVerify and verify hand this presenter to JniLib1708582744, while canBack
 * reads backAction.
 */
package tw.com.belveren.core.verify.presenter

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.verify.VerifySecurityBackAction
import tw.com.belveren.core.verify.VerifySecurityNumPwdType

class VerifyOnlySecurityNumPwdPresenter(
    private val view: ViewI,
    val verifyType: VerifySecurityNumPwdType,
    val backAction: VerifySecurityBackAction,
    private val prefs: PrefsDataSource
) {

    interface ViewI {
        fun toVerifySecurityNumPwd(
            verifyType: VerifySecurityNumPwdType,
            backAction: VerifySecurityBackAction
        )

        fun toForgetSecurityPassword()
    }

    // 實作位於原生層.
    fun canGoToVerify(): Boolean {
        // The Boolean comes straight from JniLib1708582744.cZ, which receives this presenter.
        return JniLib1708582744.cZ(this, 5321)
    }

    /** Back leaves the page unless the flow can't be left (CannotBack). */
    fun canBack(): Boolean = backAction.isShowBack

    // 實作位於原生層.
    fun verify() {
        // Any result of cV is discarded.
        JniLib1708582744.cV(this, 5322)
    }
}

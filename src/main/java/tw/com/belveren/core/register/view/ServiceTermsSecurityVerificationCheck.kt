/*
 * Security-verification check for ServiceTermsActivity, whose decision on whether the page may be
 * shown comes from a JniLib1708582744 call.
 */
package tw.com.belveren.core.register.view

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.verify.CheckShowSecurityVerification

internal class ServiceTermsSecurityVerificationCheck(
    activity: ServiceTermsActivity,
    private val owner: ServiceTermsActivity
) : CheckShowSecurityVerification(activity) {

    // Implemented in the protected native library
    override fun canShowSecurityVerificationPage(): Boolean {
        return JniLib1708582744.cZ(this, 4356)
    }
}

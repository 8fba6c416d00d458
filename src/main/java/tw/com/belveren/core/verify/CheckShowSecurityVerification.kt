/*
 * Starts the security verification screen over an activity only when that activity has focus, is
 * not finishing, and no verification screen is counted as open.
 */
package tw.com.belveren.core.verify

import android.app.Activity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows the security verification (VerifySecurityActivity, type Common, no way back) over
 * [activity] when it has window focus and no verification screen is already open.
 */
open class CheckShowSecurityVerification(private val activity: Activity) : CheckShowSecurityVerificationI {
    /**
     * The counter is shared by every instance, so a screen opened from one activity keeps any
     * other activity from starting another.
     */
    companion object {
        /** Verification screens started and not yet destroyed. */
        val securityVerifyingCount = AtomicInteger(0)
    }

    /**
     * Open, so a subclass can change or add conditions.
     */
    open fun canShowSecurityVerificationPage(): Boolean =
        activity.hasWindowFocus() && !activity.isFinishing && securityVerifyingCount.get() == 0

    override fun checkAndShow() {
        if (canShowSecurityVerificationPage()) {
            VerifySecurityActivity.startActivity(activity, VerifySecurityType.Common, VerifySecurityBackAction.CannotBack)
        }
    }
}

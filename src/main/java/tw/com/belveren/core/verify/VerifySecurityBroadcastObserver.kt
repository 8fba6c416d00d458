/*
 * Passes the subject's string values to the security check. Only the check-show action triggers a
 * check; any other value, or null, is ignored.
 */
package tw.com.belveren.core.verify

import androidx.lifecycle.MediatorLiveData
import tw.com.belveren.core.util.observable.LifecycleAwareObserver

/**
 * Receives VerifySecurityJobService's periodic broadcast and lets [check] show the verification.
 */
class VerifySecurityBroadcastObserver(private val check: CheckShowSecurityVerificationI) :
    LifecycleAwareObserver<String?> {
    companion object {
        /**
         * The one value onChanged reacts to.
         */
        const val ACTION_CHECK_SHOW_SECURITY_VERIFICATION = "tw.com.belveren.core.ACTION_CHECK_SHOW_SECURITY_VERIFICATION"
    }

    /**
     * Managed by LifecycleAwareSubject's add and remove.
     */
    override var mediator: MediatorLiveData<String?>? = null

    override fun onChanged(value: String?) {
        if (value == ACTION_CHECK_SHOW_SECURITY_VERIFICATION) check.checkAndShow()
    }
}

/*
 * Lets the periodic broadcast observer trigger a verification without knowing which activity is
 * behind it.
 */
package tw.com.belveren.core.verify

/**
 * Decides, when the periodic check fires, whether to show the security verification now and shows it.
 */
interface CheckShowSecurityVerificationI {
    fun checkAndShow()
}

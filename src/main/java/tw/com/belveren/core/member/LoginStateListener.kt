/*
 * A single callback, onLogout, for screens that must act once the member is logged out.
 */
package tw.com.belveren.core.member

/**
 * A screen that reacts when the member is logged out.
 */
interface LoginStateListener {
    fun onLogout()
}

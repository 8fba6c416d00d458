/*
 * Lets a caller report loading state, store open status with an optional message, and a retry.
 */
package app.ui

internal interface StatusListener {
    fun setLoading(isLoading: Boolean)
    fun onStatusChanged(isOpenStore: Boolean, msg: String?)
    fun onRetry()
}

/*
 * Callbacks for a finished token refresh and for cancellation.
 */
package app.ui

interface RefreshListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onTokenRefreshed()

    fun onCancel()
}

/*
 * Callbacks a host app implements to learn of login and logout. Both declare checked exceptions
 * for Java callers.
 */
package tw.com.belveren.core.manager

interface BelveRenLoginStateListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onLogin(loginEventData: OnLoginEventData)

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun onLogout(logoutEventData: OnLogoutEventData)
}

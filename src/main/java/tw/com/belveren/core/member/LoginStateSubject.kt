/*
 * A process-wide subject. Observers added here receive each action passed to notify, such as
 * ACTION_LOGOUT, until they are removed.
 */
package tw.com.belveren.core.member

import tw.com.belveren.core.util.observable.SimpleObserver
import tw.com.belveren.core.util.observable.SimpleSubject

/**
 * Tells its observers of login-state actions (logout).
 */
object LoginStateSubject {
    const val ACTION_LOGOUT = "tw.com.belveren.core.member.ACTION_LOGOUT"

    private val subject = SimpleSubject("")

    fun notify(action: String) = subject.notify(action)

    fun add(observer: SimpleObserver<String>) = subject.add(observer)

    fun remove(observer: SimpleObserver<String>) = subject.remove(observer)
}

/*
 * Base for observers of a SimpleSubject; update passes each new value to onNotify.
 */
package tw.com.belveren.core.util.observable

/**
 * Observer of a [SimpleSubject]: each new value arrives in [onNotify].
 */
abstract class SimpleObserver<T : Any> {
    abstract fun onNotify(data: T)

    fun update(newValue: T) = onNotify(newValue)
}

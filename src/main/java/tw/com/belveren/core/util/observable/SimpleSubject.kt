/*
 * Keeps one value and pushes each newly assigned value to every registered observer. Observers are
 * keyed by LogUtil.genTag, so adding one with an existing tag replaces the earlier observer, and a
 * new observer does not receive the current value.
 */
package tw.com.belveren.core.util.observable

import java.util.concurrent.ConcurrentHashMap

import kotlin.properties.Delegates

import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class SimpleSubject<T: Any>(initialValue: T) {

    /**
     * custom log
     */
    private val logger = Logger(LogUtil.genTag(this))

    internal var observers = ConcurrentHashMap<String, SimpleObserver<T>>()

    /**
     * Assigning the backing property fires the observable delegate, even when the value is
     * unchanged.
     */
    fun notify(newValue: T) {
        value = newValue
    }

    fun add(observer: SimpleObserver<T>) {
        observers[LogUtil.genTag(observer)] = observer
    }

    fun remove(observer: SimpleObserver<T>) {
        observers.remove(LogUtil.genTag(observer))
    }

    fun removeAll() {
        observers.clear()
    }

    // Every change of the value is passed on to all registered observers
    private var value: T by Delegates.observable(initialValue) { _, _, newValue ->
        observers.values.forEach { it.update(newValue) }
    }
}

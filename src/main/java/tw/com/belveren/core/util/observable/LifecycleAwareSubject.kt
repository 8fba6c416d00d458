/*
 * Each observer gets its own mediator, bound to its owner's lifecycle, and remove detaches exactly
 * that mediator.
 */
package tw.com.belveren.core.util.observable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * A value posted to every registered observer while its owner is active. An observer gets only
 * the values posted after it was added.
 */
class LifecycleAwareSubject<T>(initialValue: T?) {
    private val source = MutableLiveData<T>().apply { if (initialValue != null) postValue(initialValue) }

    fun postValue(value: T) = source.postValue(value)

    fun add(owner: LifecycleOwner, observer: LifecycleAwareObserver<T>) {
        val mediator = MediatorLiveData<T>()
        // A value the source already holds would be replayed to the new observer when it becomes
        // active; this flag drops that one delivery. Example: the source holds 5 when add is
        // called, so 5 is skipped and a later post of 7 arrives.
        var skipCurrent = source.value != null
        mediator.addSource(source) {
            if (skipCurrent) skipCurrent = false else mediator.value = it
        }
        observer.mediator = mediator
        mediator.observe(owner, observer)
    }

    fun remove(observer: LifecycleAwareObserver<T>) {
        observer.mediator?.let {
            it.removeSource(source)
            it.removeObserver(observer)
        }
        observer.mediator = null
    }
}

/*
 * An observer that a LifecycleAwareSubject can register and later remove through the mediator it
 * keeps.
 */
package tw.com.belveren.core.util.observable

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Observer of a [LifecycleAwareSubject]; [mediator] is its own feed while it is registered.
 */
interface LifecycleAwareObserver<T> : Observer<T> {
    /**
     * Set by add and cleared to null by remove.
     */
    var mediator: MediatorLiveData<T>?
}

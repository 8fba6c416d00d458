/*
 * Wraps each observer so that it is called only when it can clear the pending flag that setValue
 * raised.
 */
package tw.com.belveren.core.ui.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is delivered once, to one observer, and not again
 * after a configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T?) {
        // Raised before super.setValue so the observers it notifies find the flag already set.
        pending.set(true)
        super.setValue(value)
    }

    /** An event that carries no value. */
    fun call() {
        value = null
    }
}

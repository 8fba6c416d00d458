package tw.com.belveren.core.other

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

/**
 * Values are read and written straight through to the LiveData. Writes use setValue, so they must
 * happen on the main thread; each write tells the field's observers (a bound layout) of the change.
 */
internal class LiveDataObservable<T>(private val mutableLiveData: MutableLiveData<T>) :
        ObservableField<T>() {
    override fun get(): T? {
        return mutableLiveData.value
    }

    override fun set(value: T) {
        mutableLiveData.value = value
        notifyChange()
    }

}

package tw.com.belveren.core.manager

/**
 * How the SDK hands a result back to the host app.
 */
interface CallbackFunction<T> {
    fun callback(callbackData: T)
}

/*
 * T is contravariant, so a callback written for a supertype accepts a subtype's data.
 */
package tw.com.belveren.core.manager

/**
 * How the SDK hands a result back to the host app.
 */
interface CallbackFunction<in T> {
    fun callback(callbackData: T)
}

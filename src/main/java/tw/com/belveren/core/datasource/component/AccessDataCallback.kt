/*
 * Suspending callback for a loaded value, a remote failure returning Boolean, or a local failure.
 */
package tw.com.belveren.core.datasource.component

interface AccessDataCallback<T> {

    suspend fun onResult(data: T)
    suspend fun onRemoteError(e: Throwable): Boolean
    suspend fun onLocalError(e: Throwable)
}

/*
 * Suspending callback for a remote result, or an error that returns a Boolean.
 */
package tw.com.belveren.core.datasource.component

interface AccessRemoteDataCallback<T> {

    suspend fun onResult(data: T)
    suspend fun onError(e: Throwable): Boolean
}

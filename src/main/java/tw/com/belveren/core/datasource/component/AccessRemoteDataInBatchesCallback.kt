/*
 * Adds onComplete to the remote callback, a signal separate from results and errors.
 */
package tw.com.belveren.core.datasource.component

interface AccessRemoteDataInBatchesCallback<T> : AccessRemoteDataCallback<T> {

    suspend fun onComplete()
}

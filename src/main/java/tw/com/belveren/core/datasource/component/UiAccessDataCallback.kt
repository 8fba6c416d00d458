/*
 * Base for UI callbacks that leaves onResult to subclasses and routes failures: remote errors go
 * to the API process's error presenter, and local errors are logged with their full stack trace
 * and then shown by the optional local presenter.
 */
package tw.com.belveren.core.datasource.component

import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

abstract class UiAccessDataCallback<T>(
    val apiProcess: NetworkApiProcess,
    val localErrorPresenter: LocalErrorPresenter? = null
) :
    AccessDataCallback<T> {

    protected val logger = Logger(LogUtil.genTag(this))

    // The remote error is always reported as handled.
    override suspend fun onRemoteError(e: Throwable): Boolean {
        return apiProcess.apiErrorPresenter.handleError(e) { _, _ -> }.let { true }
    }

    override suspend fun onLocalError(e: Throwable) {
        logger.e("onError e= ${e.stackTraceToString()}")
        // With no local presenter, the error is only logged.
        localErrorPresenter?.handleError(e) { _, _ -> }
    }
}

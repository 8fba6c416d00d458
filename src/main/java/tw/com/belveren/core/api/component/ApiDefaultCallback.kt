/*
 * Defines overridable hooks for one API call: building the request, reading the response body,
 * reporting errors, and logging flow start and finish. The lateinit properties must be assigned
 * before any member that reads them. onErrorConsume reads apiErrorPresenter. A failure goes to
 * apiErrorPresenter first, and then it is rethrown unless it was consumed and the behavior
 * declines to throw.
 */
package tw.com.belveren.core.api.component

import android.content.DialogInterface
import retrofit2.Response
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.exception.ResTransCodeException
import tw.com.belveren.core.api.req.field.BaseReqDefaultParam
import tw.com.belveren.core.api.res.BaseDefaultResponse
import tw.com.belveren.core.security.api.NetworkApiGuard
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

abstract class ApiDefaultCallback<
    Req : BaseReqDefaultParam,
    Res : BaseDefaultResponse
>(
    val apiCallBehavior: ApiCallBehavior
) {
    protected val apiFlow: Logger = Logger(LogUtil.genTag(this), false)

    protected val logger: Logger = Logger(LogUtil.genTag(this))

    lateinit var apiErrorPresenter: ApiErrorPresenter
    lateinit var apiGuard: NetworkApiGuard
    lateinit var urlPath: String
    protected lateinit var prepareReqParamFun: suspend () -> Req

    open fun onFlowStart() {
        apiFlow.log("onFlowStart")
    }

    open suspend fun prepareReqParam(): Req {
        // A block registered through prepareReqParam(block) takes precedence over the default base
        // instance.
        if (::prepareReqParamFun.isInitialized) return prepareReqParamFun()
        // Erasure means this cast never fails here; a subclass whose Req is a narrower type must
        // override or supply a block, or callers get ClassCastException on use.
        @Suppress("UNCHECKED_CAST")
        return BaseReqDefaultParam() as Req
    }

    // A later call replaces the earlier block.
    fun prepareReqParam(block: suspend () -> Req) {
        prepareReqParamFun = block
    }

    @Throws(ResTransCodeException::class, ResRtnCodeException::class)
    open suspend fun <T : Response<Res>> onResponse(response: T) {
        // The !! turns a null body into a NullPointerException instead of calling onResponseData.
        onResponseData(response.body()!!)
    }

    @Throws(ResRtnCodeException::class)
    open suspend fun onResponseData(res: Res) {}

    open fun onFlowFinish() {
        apiFlow.log("onFlowFinish")
    }

    suspend fun onError(e: Throwable) {
        apiFlow.log("onError e= ${e.stackTraceToString()}")
        // Example: with the default overload, consumption always returns true, so only
        // isThrowException() decides whether e is rethrown or swallowed.
        val isException = if (onErrorConsume(e)) {
            apiCallBehavior.isThrowException()
        } else {
            true
        }
        if (isException) {
            // if onErrorConsume doesn't handle the exception, or the behavior asks for it, throw exception
            throw e
        }
    }

    open suspend fun onErrorConsume(e: Throwable): Boolean {
        // Passes a no-op listener, not null, to the presenter.
        return onErrorConsume(e) { _, _ -> }
    }

    // Always reports the error as consumed after presenting it. An override of the one-argument
    // form can return false to force a rethrow.
    suspend fun onErrorConsume(
        e: Throwable,
        dialogPositiveBtnListener: DialogInterface.OnClickListener?
    ): Boolean {
        apiErrorPresenter.handleError(e, dialogPositiveBtnListener)
        return true
    }
}

/*
 * Builds the request parameter for an encrypted API call and then checks, decrypts and hands on
 * its response in stages. prepareReqParam takes request data from a configured lambda, an override
 * or a fallback lambda. onResponse checks the transport code, gives the KeyInfo header to
 * apiGuard, decodes the body to JSON and passes it to onResponseData. That method checks the
 * return code and runs two success hooks on the main dispatcher. apiGuard, apiErrorPresenter and
 * urlPath are lateinit, so they must be set before responses or errors are handled.
 */
package tw.com.belveren.core.api.component

import android.content.DialogInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import tw.com.belveren.core.api.constant.ApiRtnCode
import tw.com.belveren.core.api.constant.ApiTransCode
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.exception.ResTransCodeException
import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.security.api.NetworkApiGuard
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

abstract class ApiCallback<Req : BaseReqParam<ReqData>, ReqData : BaseRequest, Res : BaseEncResponse, ResData : BaseResponse>(
  val apiCallBehavior: ApiCallBehavior
) {
  lateinit var apiGuard : NetworkApiGuard
  protected val apiFlow = Logger(LogUtil.genTag(this), false)
  protected val logger = Logger(LogUtil.genTag(this))
  lateinit var apiErrorPresenter: ApiErrorPresenter
  lateinit var urlPath: String
  protected lateinit var prepareReqDataFun: suspend () -> ReqData?
  protected lateinit var prepareReqParamFun: suspend () -> Req?

  open fun onFlowStart() {
    apiFlow.log("onFlowStart")
  }

  fun prepareReqData(block: suspend () -> ReqData?) {
    this.prepareReqDataFun = block
  }

  fun prepareReqParam(block: suspend () -> Req?) {
    this.prepareReqParamFun = block
  }

  /**
   * 優先順序：
   * 1. 使用 prepareReqData 配置
   * 2. 使用 override 方式提供
   * 3. 使用 prepareReqParam 配置
   */
  @Suppress("UNCHECKED_CAST")
  open suspend fun prepareReqParam(): Req {
    // A configured data lambda wins even when it returns null; that null is stored as dataObj and
    // the other sources are not tried.
    if (::prepareReqDataFun.isInitialized) {
      return BaseReqParam<ReqData>().also {
        @Suppress("UNCHECKED_CAST")
        it.dataObj = prepareReqDataFun()
      } as Req
    }
    // A non-null override result is wrapped here; null falls through to prepareReqParamFun, which
    // throws if it was never set or returns null.
    val reqData = prepareReqData()
    return if (reqData != null) {
      BaseReqParam<ReqData>().also {
        @Suppress("UNCHECKED_CAST")
        it.dataObj = reqData
      } as Req
    } else {
      prepareReqParamFun()!!
    }
  }

  abstract fun getResDataClass(): Class<ResData>

  @Throws(ResTransCodeException::class, ResRtnCodeException::class)
  open suspend fun <T : Response<Res>> onResponse(response: T) {
    val resBody = response.body()!!
    apiFlow.log("RES check TransCode")
    // The transport code is checked before the KeyInfo header is read, so a failed response is
    // rejected even without that header.
    if (!ApiTransCode.ApiSuccess.equal(resBody.transCode)) {
      apiFlow.log("RES fail TransCode= ${resBody.transCode}")
      throw ResTransCodeException("$urlPath", resBody)
    }
    // A missing header throws here, and apiGuard receives it before it decodes the body below.
    val keyInfo = response.headers()["KeyInfo"]!!
    apiGuard.decodeResKeyInfoAndSet(keyInfo)
    val resJson = apiGuard.resDecodeToString(resBody.data!!)
    onResponseData(resJson)
  }

  @Throws(ResRtnCodeException::class)
  open suspend fun onResponseData(resJson: String) {
    // Parsing into BaseResponse first reads rtnCode whatever the subclass type is; the typed parse
    // runs only after success.
    val resDataObj = apiGuard.resFromJson(resJson, BaseResponse::class.java)!!
    apiFlow.log("RES check RtnCode")
    if (!isResponseDataSuccess(resDataObj, resJson)) {
      apiFlow.log("RES fail RtnCode= ${resDataObj.rtnCode}")
      throw ResRtnCodeException("$urlPath", resDataObj)
    }
    apiFlow.log("RES success")
    // The string hook finishes before the typed object is parsed, and both hooks run on
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
      onResponseDataSuccess(resJson)
    }
    val resDecObj = apiGuard.resFromJson(resJson, getResDataClass())!!
    withContext(Dispatchers.Main) {
      onResponseDataSuccess(resDecObj)
    }
  }

  /**
   * 設定成功回應的 code
   */
  open fun isResponseDataSuccess(
    resDecObj: BaseResponse,
    resJson: String
  ): Boolean {
    // Subclasses override this to accept other codes, and they can inspect the raw resJson.
    return resDecObj.rtnCode == ApiRtnCode.SUCCESS
  }

  /**
   * 成功處理的第一層 Callback
   */
  open suspend fun onResponseDataSuccess(
    resJson: String
  ) {
  }

  /**
   * 成功處理的第二層 Callback
   */
  open suspend fun onResponseDataSuccess(
    resDecObj: ResData
  ) {
  }

  open fun onFlowFinish() {
    apiFlow.log("onFlowFinish")
  }

  open suspend fun onError(throwable: Throwable) {
    apiFlow.log("onError e= ${throwable.stackTraceToString()}")
    val isConsumed = onErrorConsume(throwable)
    // If the error is consumed and isThrowException is false, it is swallowed; every other case
    // rethrows the original throwable.
    if (!isConsumed || apiCallBehavior.isThrowException()) {
      throw throwable
    }
  }

  /**
   * 已消耗掉，回傳 true
   */
  open suspend fun onErrorConsume(throwable: Throwable): Boolean {
    // Uses an empty listener, so the positive button adds no extra action.
    return onErrorConsume(throwable
    ) { _, _ ->}
  }

  suspend fun onErrorConsume(
    throwable: Throwable,
    dialogPositiveBtnListener: DialogInterface.OnClickListener?
  ): Boolean {
    apiErrorPresenter.handleError(throwable, dialogPositiveBtnListener)
    // Always reports the error as consumed once the presenter has it.
    return true
  }

  open suspend fun prepareReqData(): ReqData? {
    return null
  }

}

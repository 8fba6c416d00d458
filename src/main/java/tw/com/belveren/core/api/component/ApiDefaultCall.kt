/*
 * Holds one call that subclasses run in exec, using the context, service getter and request
 * parameters stored by set. All three fields are lateinit, so set must be called before exec.
 */
package tw.com.belveren.core.api.component

import android.content.Context

import retrofit2.Response

import tw.com.belveren.core.api.ApiServiceGetter
import tw.com.belveren.core.api.req.field.BaseReqDefaultParam
import tw.com.belveren.core.api.res.BaseDefaultResponse

abstract class ApiDefaultCall<Req : BaseReqDefaultParam, Res : BaseDefaultResponse> {
  protected lateinit var apiServiceGetter: ApiServiceGetter
  protected lateinit var ctx: Context
  protected lateinit var reqParams: Req

  abstract suspend fun exec(): Response<Res>

  fun set(
    ctx: Context,
    apiServiceGetter: ApiServiceGetter,
    reqParams: Req
  ) {
    this.ctx = ctx
    this.apiServiceGetter = apiServiceGetter
    this.reqParams = reqParams
  }

}

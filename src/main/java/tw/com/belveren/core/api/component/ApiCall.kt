/*
 * Base of every wallet API request. The caller fills the four late-initialized fields through set,
 * then calls exec, which each subclass implements with a service obtained from apiServiceGetter.
 */
package tw.com.belveren.core.api.component

import android.content.Context
import retrofit2.Response
import tw.com.belveren.core.api.ApiServiceGetter
import tw.com.belveren.core.api.header.ReqHttpHeaders
import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * One request to the wallet API: [set] hands it the context, the services, the prepared parameters
 * (data already encoded) and the headers; [exec] sends it.
 */
abstract class ApiCall<Req : BaseReqParam<*>, Res : BaseEncResponse> {
    /**
     * Reading any of these before set throws UninitializedPropertyAccessException.
     */
    lateinit var ctx: Context
    lateinit var apiServiceGetter: ApiServiceGetter
    lateinit var reqParams: Req
    lateinit var reqHeaders: ReqHttpHeaders

    /** The encoded request data. */
    val data: String get() = reqParams.data

    abstract suspend fun exec(): Response<Res>

    fun set(ctx: Context, apiServiceGetter: ApiServiceGetter, reqParams: Req, reqHeaders: ReqHttpHeaders) {
        this.ctx = ctx
        this.apiServiceGetter = apiServiceGetter
        this.reqParams = reqParams
        this.reqHeaders = reqHeaders
    }
}

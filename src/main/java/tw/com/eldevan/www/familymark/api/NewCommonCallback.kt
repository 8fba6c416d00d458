/*
 * The caller implements onSuccessful and onFail, and may override afterRefreshToken. onResponse
 * checks the HTTP code before the body: 410 first, then 401 and 403, then success. So an expired
 * ticket is never reported as an ordinary error. The refresh runs as a second Retrofit call whose
 * callback stores the new token, then hands control back.
 */
package tw.com.eldevan.www.familymark.api

import android.app.Activity
import android.app.ProgressDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.OauthTicketResp
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Callback of the newer store API (missing from the first commit; written from app.ui's callbacks, after
 * CommonCallback): a body whose message is not a success, or a failed call, arrives as an [ApiError]; 401 and
 * 403 as [ApiError.MemberError] (with [relogin] the member is logged out); 410 fetches a new ticket as
 * CommonCallback does and then calls [afterRefreshToken], where the caller repeats its request. With
 * [showLoadingDialog] and an activity a progress dialog stands until the answer comes.
 */
abstract class NewCommonCallback<T : BaseResponse?>(
    private val activity: Activity? = null,
    private val loading: Boolean = false,
    private val showLoadingDialog: Boolean = false,
    private val relogin: Boolean = false,
) : Callback<T> {

    /**
     * NormalError carries the server's own code and message when the body has them, else the HTTP
     * ones; -1 marks a call that failed without a response.
     */
    sealed class ApiError {
        data class NormalError(val code: Int, val message: String?) : ApiError()
        object MemberError : ApiError()
    }

    abstract fun onSuccessful(response: T)
    abstract fun onFail(result: ApiError)
    open fun afterRefreshToken() {}

    /**
     * Built and shown when the callback object is created, so the dialog covers the time from
     * creation until either answer arrives.
     */
    private val progress: ProgressDialog? =
        if (activity != null && showLoadingDialog) ProgressDialog(activity).apply { setCancelable(false); show() } else null

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Dismissed before any branch, including 410, so no dialog stands while the ticket is
        // refreshed.
        progress?.dismiss()
        val body = response.body()
        when {
            response.code() == 410 -> refreshToken()
            response.code() == 401 || response.code() == 403 -> {
                if (relogin) User.setLogout()
                onFail(ApiError.MemberError)
            }
            // A body without a message object counts as success; only a message whose isSuccess()
            // returns false falls through to an error.
            response.isSuccessful && body != null && body.message?.isSuccess() != false -> onSuccessful(body)
            else -> onFail(ApiError.NormalError(body?.message?.code ?: response.code(), body?.message?.message ?: response.message()))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        progress?.dismiss()
        onFail(ApiError.NormalError(-1, t.message))
    }

    /**
     * The new ticket is kept both in FamilyAPI and in the shared preference ACCESS_TOKEN.
     * afterRefreshToken does nothing by default, so the first request is repeated only where a
     * caller overrides it.
     */
    private fun refreshToken() {
        FamilyAPI.postOauthTicket(object : Callback<OauthTicketResp> {
            override fun onResponse(call: Call<OauthTicketResp>, response: Response<OauthTicketResp>) {
                val token = response.body()?.rows?.AccessToken
                if (response.isSuccessful && token != null) {
                    FamilyAPI.setToken(token)
                    Utils.setSharedPrefer("ACCESS_TOKEN", token)
                    afterRefreshToken()
                } else {
                    // A refused refresh reaches the caller as an ordinary error with the ticket
                    // call's HTTP code.
                    onFail(ApiError.NormalError(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<OauthTicketResp>, t: Throwable) {
                onFail(ApiError.NormalError(-1, t.message))
            }
        })
    }
}

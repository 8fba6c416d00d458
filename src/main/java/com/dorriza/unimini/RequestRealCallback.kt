/*
 * Retrofit callback for the UniMiniInfo request. A successful response's data goes to body, while
 * HTTP errors and transport failures show the network exception toast.
 */
package com.dorriza.unimini

import android.content.Context

import com.dorriza.unimini.model.Result
import com.dorriza.unimini.model.UniMiniInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * toastContext shows the toast, while context only resolves the message string.
 */
class RequestRealCallback(
    private val toastContext: Context,
    private val context: Context,
    private val body: (UniMiniInfo) -> Unit
) : Callback<Result<UniMiniInfo>> {
    override fun onResponse(
        call: Call<Result<UniMiniInfo>>,
        response: Response<Result<UniMiniInfo>>
    ) {
        JBUniMini.logd("upgradeRequest:${response.body()}")

        // On HTTP success, a missing body or missing data is only logged. In that case body is not
        // called and no toast appears.
        if (response.isSuccessful) {
            response.body()?.let {
                it.data?.let { data ->
                    body(data)
                } ?: JBUniMini.logd("api fail,data is null")
            } ?: JBUniMini.logd("api fail,response body is null")
        } else {
            JBUniMini.logd("api fail,the response code is ${response.code()}")
            toastContext.showToast(context.getString(R.string.unimini_network_exception))
        }
    }

    override fun onFailure(call: Call<Result<UniMiniInfo>>, t: Throwable) {
        toastContext.showToast(context.getString(R.string.unimini_network_exception))
        // Unlike the HTTP error branch, nothing goes through logd here; the stack trace is printed
        // instead.
        t.printStackTrace()
    }
}

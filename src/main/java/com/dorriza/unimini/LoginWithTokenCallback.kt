/*
 * Retrofit callback for token login. It reports a code and message to an optional listener and, on
 * success, starts alias and tag setup.
 */
package com.dorriza.unimini

import com.dorriza.unimini.model.Result
import com.dorriza.unimini.model.User

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginWithTokenCallback(
    private val callBack: ((code: Int, message: String) -> Unit)?
) : Callback<Result<User>> {
    override fun onResponse(call: Call<Result<User>>, response: Response<Result<User>>) {
        JBUniMini.logd("login:${response.body()}")

        // Success needs both an HTTP 2xx status and body code 0. Otherwise the body's code is
        // passed, or -1 without a body, with its message or an empty string.
        if (response.isSuccessful && response.body()?.code == 0) {
            callBack?.invoke(
                response.body()?.code ?: 0,
                "success"
            )

            JBUniMini.setAliasAndTags()
        } else {
            callBack?.invoke(
                response.body()?.code ?: -1,
                response.body()?.message ?: ""
            )
        }
    }

    override fun onFailure(call: Call<Result<User>>, t: Throwable) {
        // -2 marks a transport failure, and a null exception message becomes the text "null".
        callBack?.invoke(-2, t.message.toString())
    }
}

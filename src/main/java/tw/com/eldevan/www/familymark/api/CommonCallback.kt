/*
 * Wraps Retrofit callbacks so that authentication and timeout conditions are handled before
 * subclass code sees a result. onResponse checks both the HTTP code and a status field read from a
 * successful body, and 401, 403 and 410 go to member-status, relogin and token-refresh handling,
 * while other results reach onSuccessful. Network errors pass through failProcess, where a
 * "timeout" message may raise a dialog. Dialog clicks and the token refresh end in onFail with one
 * of the STATUS_ constants, which is how a subclass tells these outcomes apart.
 */
package tw.com.eldevan.www.familymark.api

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.webkit.CookieManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.OauthTicketResp
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

private val TAG by lazy {
    CommonCallback::class.java.simpleName
}

/**
 * activity is required for any dialog, and timeout and relogin opt in to the timeout dialog and to
 * the logout dialogs.
 */
abstract class CommonCallback<T>(private val activity: Activity? = null, private val timeout: Boolean = false, private val relogin: Boolean = false) : Callback<T>, CommonDialog.OnClick {
    companion object {
        const val STATUS_FAIL = 0
        const val STATUS_TOKEN_REFRESH = 1
        const val STATUS_TIMEOUT = 2
        const val STATUS_RELOGIN = 3
    }

    abstract fun onFail(status: Int, call: Call<T>?, t: Throwable?)
    abstract fun onSuccessful(call: Call<T>, response: Response<T>?)

    /**
     * Built on first use, which only happens on paths that have already checked that activity is
     * not null.
     */
    private val mReloginDialog: CommonDialog by lazy {
        CommonDialog(activity!!, this).apply {
            setTitle(activity!!.resources.getString(R.string.relogin_title), activity!!.resources.getDimension(R.dimen.common_dialog_tv_size2))
            setMessage(activity!!.resources.getString(R.string.relogin_msg), activity!!.resources.getDimension(R.dimen.common_dialog_tv_size2))
            setPositiveButton(activity!!.resources.getString(R.string.relogin_bt))
        }
    }
    private val mTimeoutDialog: CommonDialog by lazy {
        CommonDialog(activity!!, this).apply {
            setTitle("異常", activity!!.resources.getDimension(R.dimen.common_dialog_tv_size2))
            setMessage("連線逾時，請稍後再試。", activity!!.resources.getDimension(R.dimen.common_dialog_tv_size2))
            setPositiveButton("確認")
        }
    }
    private val mMemberStatusChangedDialog: CommonDialog by lazy {
        CommonDialog(activity!!, this).apply {
            setTitle(activity!!.resources.getString(R.string.member_status_change_title), activity!!.resources.getDimension(R.dimen.common_dialog_tv_size2))
            setMessage(activity!!.resources.getString(R.string.member_status_change_msg), activity!!.resources.getDimension(R.dimen.common_dialog_tv_size2))
            setPositiveButton(activity!!.resources.getString(R.string.member_status_change_bt))
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful && response.body() != null) {
            val gson = Gson()
            try {
                // A successful body may still carry an error status
                val data: ErrorResp = gson.fromJson(gson.toJson(response.body()), object : TypeToken<ErrorResp>() {
                }.type)
                // Gson leaves a missing field at its default, so a body without status gives 0 and
                // reaches onSuccessful. A body {"status":410} triggers a token refresh even with
                // HTTP 200.
                when (data.status) {
                    401 -> memberStatusChanged()
                    403 -> relogin()
                    410 -> refreshToken()
                    else -> onSuccessful(call, response)
                }
            } catch (e: JsonSyntaxException) {
                onSuccessful(call, response)
            }
        } else {
            // The same three codes are checked on the HTTP status, and any other error code goes
            // to failProcess without a throwable.
            when (response.code()) {
                410 -> refreshToken()
                403 -> relogin()
                401 -> memberStatusChanged()
                else -> failProcess(call, null, response)
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        failProcess(call, t, null)
    }

    /**
     * With no throwable, the possibly unsuccessful response is handed to onSuccessful, so
     * subclasses must check isSuccessful themselves.
     */
    private fun failProcess(call: Call<T>?, t: Throwable?, response: Response<T>?) {
        when {
            t == null -> onSuccessful(call!!, response)
            t.message == "timeout" -> timeout()
            else -> onFail(STATUS_FAIL, call, t)
        }
    }

    /**
     * Dismisses the clicked dialog and then reports its status. The relogin and member-status
     * dialogs also open LoginActivity with request code 3.
     */
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        Utils.dismissDialog(activity!!, dialog)
        when (dialog) {
            mReloginDialog, mMemberStatusChangedDialog -> {
                onFail(STATUS_RELOGIN, null, null)
                activity!!.startActivityForResult(Intent(activity, LoginActivity::class.java), 3)
            }
            mTimeoutDialog -> onFail(STATUS_TIMEOUT, null, null)
        }
    }

    /**
     * Stores the new access token in FamilyAPI and under ACCESS_TOKEN, then reports
     * STATUS_TOKEN_REFRESH through onFail. The original call is not re-sent here.
     */
    private fun refreshToken() {
        FamilyAPI.postOauthTicket(object : Callback<OauthTicketResp> {
            override fun onResponse(call: Call<OauthTicketResp>, response: Response<OauthTicketResp>) {
                if (response.isSuccessful && response.body()?.rows != null) {
                    val token = response.body()?.rows?.AccessToken ?: "accessToken row null"
                    Logger.d(TAG, "postOauthTicket refreshToken")
                    FamilyAPI.setToken(token)
                    Utils.setSharedPrefer("ACCESS_TOKEN", token)
                    onFail(STATUS_TOKEN_REFRESH, null, null)
                } else {
                    Logger.e(TAG, "postOauthTicket refreshToken not success")
                    onFail(STATUS_FAIL, null, null)
                }
            }

            override fun onFailure(call: Call<OauthTicketResp>, t: Throwable) {
                Logger.e(TAG, "postOauthTicket refreshToken onFailure")
                // A failed refresh goes through the same timeout check, with no call attached.
                failProcess(null, t, null)
            }

        })
    }

    /**
     * Without an activity or the timeout flag, STATUS_TIMEOUT is reported at once instead of after
     * the dialog is confirmed.
     */
    private fun timeout() {
        if (activity != null && timeout) {
            Logger.d(TAG, "timeout")
            Utils.showDialog(activity, mTimeoutDialog)
        } else {
            onFail(STATUS_TIMEOUT, null, null)
        }
    }

    /**
     * Logs out, clears WebView cookies and shows the relogin dialog. If activity is null or
     * relogin is false, neither onSuccessful nor onFail is called.
     */
    private fun relogin() {
        if (activity != null && relogin) {
            Logger.d(TAG, "relogin")
            User.setLogout()
            CookieManager.getInstance().removeAllCookies {
            }
            Utils.showDialog(activity, mReloginDialog)
        }
    }

    /**
     * Works like relogin but uses the member-status wording, and a click on either dialog starts
     * LoginActivity.
     */
    private fun memberStatusChanged() {
        if (activity != null && relogin) {
            Logger.d(TAG, "memberStatusChanged")
            User.setLogout()
            CookieManager.getInstance().removeAllCookies {
            }
            Utils.showDialog(activity, mMemberStatusChangedDialog)
        }
    }
}

/*
 * Builds the SDKManagerApi callback for removeBindAccount. On success it clears local login data
 * before reporting; on failure it only reports. Both paths set data.callbackStatus and then call
 * back with that same data object.
 */
package tw.com.belveren.core.manager

import android.content.Context
import tw.com.belveren.core.api.process.SDKManagerApi
import tw.com.belveren.core.user.UserInfoUtil

/**
 * The answer to removeBindAccount once ReleaseAccount has run: on success the local login data is
 * cleared, and either way the host app gets [data] with the status.
 */
internal fun BelveRenManager.Companion.removeBindAccountCallback(
    context: Context,
    data: RemoveBindAccountData,
    callback: CallbackFunction<RemoveBindAccountData>
) = object : SDKManagerApi.SDKManagerApiCallback {
    override fun onSuccess() {
        // This runs before the host is called back, so the host already sees the logged-out state
        // when it receives Success.
        UserInfoUtil.logoutClear(context)
        data.callbackStatus = CallbackStatus.Success
        callback.callback(data)
    }

    override fun onFail() {
        data.callbackStatus = CallbackStatus.Fail
        callback.callback(data)
    }
}

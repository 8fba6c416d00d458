/*
 * Starts the release request on a main-thread coroutine. An inline CommonApiCall sends
 * ReleaseAccount through the member service. ReleaseAccountApiCallback, given the member, the
 * token and this object, handles the answer as a single call.
 */
package tw.com.belveren.core.api.process

import android.content.Context
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * Releases the member's account binding (ReleaseAccount) and reports the result to
 * [sdkManagerApiCallback].
 */
class SDKManagerApi(
    val context: Context,
    private val apiProcess: NetworkApiProcess,
    val sdkManagerApiCallback: SDKManagerApiCallback
) {
    interface SDKManagerApiCallback {
        fun onSuccess()
        fun onFail()
    }

    /**
     * Returns at once; the result reaches the caller later through sdkManagerApiCallback, not as a
     * return value.
     */
    fun exec(famiMember: String, appToken: String) {
        MainScope().launch {
            apiProcess.callApi(
                apiProcess.init(),
                object : CommonApiCall() {
                    override suspend fun exec(): Response<BaseEncResponse> =
                        apiServiceGetter.getMember(ctx).releaseAccount(data, reqHeaders)
                },
                ReleaseAccountApiCallback(ApiCallBehavior.OnlyOne, famiMember, appToken, this@SDKManagerApi)
            )
        }
    }
}

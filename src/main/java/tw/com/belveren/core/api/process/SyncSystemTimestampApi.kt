/*
 * Reads the server's timestamp and stores how far the device clock is from it, for use elsewhere
 * through PrefsDataSource. exec starts a network process and makes a single call with
 * ApiCallBehavior.OnlyOne. The response callback works out the offset and saves it. An optional
 * AlertListener, set before exec, is handed to the shared error handling when the call fails.
 */
package tw.com.belveren.core.api.process

import android.content.Context
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.ApiDefaultCall
import tw.com.belveren.core.api.component.ApiDefaultCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.field.BaseReqDefaultParam
import tw.com.belveren.core.api.res.model.ResGetSystemTimeStamp
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.event.AlertListener
import tw.com.belveren.core.util.log.LogUtil

class SyncSystemTimestampApi(
    val context: Context,
    val apiProcess: NetworkApiProcess = NetworkApiProcess(context),
    val prefs : PrefsDataSource
) {
    // 如果顯示錯誤訊息的地方訊息比較多或複雜可利用這個透過外部介面去實現顯示錯誤訊息
    private var alertListener: AlertListener? = null
    /**
     * Returns this for chaining. If none is set, null is passed.
     */
    fun setAlertListener(listener: AlertListener): SyncSystemTimestampApi {
        this.alertListener = listener
        return this
    }

    // 不用return
    suspend fun exec() {
        // The value from init is the link that the one call chains onto. Nothing is returned,
        // because the result is written to prefs.
        val nextApi = apiProcess.init()
        apiProcess.callDefaultApi(
            nextApi,
            newApiCall_GetSystemTimeStamp(),
            newApiCallback_GetSystemTimeStamp(ApiCallBehavior.OnlyOne)
        )
    }

    // 這個只能在這個class使用
    private fun newApiCall_GetSystemTimeStamp(): ApiDefaultCall<BaseReqDefaultParam, ResGetSystemTimeStamp> {
        return object : ApiDefaultCall<BaseReqDefaultParam, ResGetSystemTimeStamp>() {
            override suspend fun exec(): Response<ResGetSystemTimeStamp> {
                return apiServiceGetter.getMember(ctx).getSystemTimeStamp()
            }
        }
    }

    // 這個只能在這個class使用
    private fun newApiCallback_GetSystemTimeStamp(apiCallBehavior: ApiCallBehavior): ApiDefaultCallback<BaseReqDefaultParam, ResGetSystemTimeStamp> {
        return object : ApiDefaultCallback<BaseReqDefaultParam, ResGetSystemTimeStamp>(apiCallBehavior) {
            override suspend fun onResponseData(res: ResGetSystemTimeStamp) {
                // The server value is multiplied by 1000, which treats it as seconds and turns it
                // into milliseconds to match currentTimeMillis. So the stored difference is in
                // milliseconds despite the variable's name. For example, TimeStamp 1000 gives
                // 1,000,000. With a client clock of 999,500, the difference is 500, which is
                // positive when the device runs behind the server.
                val ServerTimestamp = res.TimeStamp * 1000
                val ClientTimestamp = System.currentTimeMillis()
                val ClockSkewSeconds = ServerTimestamp - ClientTimestamp
                LogUtil.log("ClientTimestamp:$ClientTimestamp, ServerTimestamp:$ServerTimestamp, ClockSkewSeconds:$ClockSkewSeconds")
                prefs.setClockSkewSeconds(ClockSkewSeconds)
            }

            // 這個為特殊用，當發生error時給予alertListener顯示錯誤訊息
            override suspend fun onErrorConsume(
                e: Throwable
            ): Boolean {
                // The shared error handling gets the listener as it stands at this moment. This
                // one returns false, where the release-account callback returns true after
                // handling its error.
                super.onErrorConsume(e, alertListener)
                return false
            }
        }

    }
}

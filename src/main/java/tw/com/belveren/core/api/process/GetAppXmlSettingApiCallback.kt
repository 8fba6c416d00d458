/*
 * Requests the app's XML settings for the version given at construction. On success, it hands the
 * returned XML to the LaunchApi's AppConfigUpdater along with its prefs. onErrorConsume logs
 * failures to stdout, and the empty onError drops them.
 */
package tw.com.belveren.core.api.process

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqGetAppXmlSetting
import tw.com.belveren.core.api.res.model.ResGetAppXmlSetting

class GetAppXmlSettingApiCallback(
        apiCallBehavior: ApiCallBehavior,
        private val xmlVersion: String,
        private val launchApi: LaunchApi
) : CommonApiCallback<ReqGetAppXmlSetting, ResGetAppXmlSetting>(apiCallBehavior) {

    override fun getResDataClass(): Class<ResGetAppXmlSetting> = ResGetAppXmlSetting::class.java

    override suspend fun onErrorConsume(e: Throwable): Boolean {
        return super.onErrorConsume(e) { _, _ ->
            println("in Get App XmlSetting onErrorConsume......" )
        }
    }

    override suspend fun prepareReqData(): ReqGetAppXmlSetting {
        return ReqGetAppXmlSetting(xmlVersion)
    }

    /**
     * The empty body replaces the base onError, so whatever the base does on error is skipped for
     * this call.
     */
    override suspend fun onError(e: Throwable) {
        //do not throw

    }

    /**
     * The update runs in a new, detached IO scope. This method returns before the XML is written,
     * and LaunchApi's coroutineScope neither waits for the update nor receives its exceptions.
     */
    override suspend fun onResponseDataSuccess(resDecObj: ResGetAppXmlSetting) {
        // 這邊讓使用者無感知 在背景更新設定並寫入preference

        CoroutineScope(Dispatchers.IO).launch {
            launchApi.apply {
                appConfigUpdater.update(resDecObj.xml,1,prefs)
            }
        }
    }

}

package app.ui

import tw.com.eldevan.www.familymark.api.pay.response.SdkMultiBindRecordResp
import tw.com.eldevan.www.familymark.util.CathaySDK

/**
 * Listens for SDK events and triggers a refresh on the owning activity.
 */
class SdkListener(private val owner: StartupActivity) : CathaySDK.OnSDKListener {

    /** SDK 初始化完成後觸發。 */
    override fun onInited() { StartupActivity.callRefresh(owner) }

    /** 同步完成後觸發。 */
    override fun onSynced(result: SdkMultiBindRecordResp?) { StartupActivity.callRefresh(owner) }

    /** SDK 操作失敗後觸發。 */
    override fun onFail(errorMsg: String) { StartupActivity.callRefresh(owner) }
}

package tw.com.belveren.core.notification.presenter

import android.os.Bundle
import android.text.TextUtils

import androidx.navigation.NavController

import com.belveren.trackingsdk.tag

import java.util.ArrayList

import kotlinx.coroutines.MainScope

import tw.com.belveren.core.R
import tw.com.belveren.core.action.ActionLinkData
import tw.com.belveren.core.action.ActionLinkUtil
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqGetNotifyMessageDetail
import tw.com.belveren.core.api.req.model.ReqSetReadMessage
import tw.com.belveren.core.api.res.field.MsgType
import tw.com.belveren.core.api.res.field.NotifyMessage
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetNotifyMessageDetail
import tw.com.belveren.core.api.res.model.ResGetNotifyMessageTypeList
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.notification.MessageAction
import tw.com.belveren.core.notification.NotificationInterface
import tw.com.belveren.core.notification.fragment.NotificationInfoPageFragment
import tw.com.belveren.core.notification.model.NotificationInfoPageModel
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.webview.PlusePayJSUtil

import v1.Beagle

class NotificationInfoPagePresenter(
    private var mActivity: BaseActivity,
    private var mModel: NotificationInfoPageModel,
    private var mFragment: NotificationInfoPageFragment,
    private var mInterface: NotificationInterface,
    private val regExpGod: RegExpGod = RegExpGod(mActivity),
    private val appConfigFactory: AppConfigFactory
) {

    internal var navController: NavController? = null
    fun init() {
        mInterface.appBarUpdater.apply {
            setPageTitle(
                mActivity.getString(R.string.belveren_sdk_notification_info_page_title),
                true
            )
        }
        callApi()
    }

    /**
     * parent 傳進來的參數
     */
    fun setBundle(bundle: Bundle?) {
        // A null bundle leaves msgId at its current value. getLong gives 0 when the key is absent,
        // and a 0 msgId skips the read-status call.
        bundle?.let {
            mModel.msgId = it.getLong("field_msgId")
        }
    }

    /**
     * Re-checks the inAppPath and webViewUrl stored by showNotificationMessage. They stay empty if
     * no button was enabled. The A2128 tag is recorded whether or not the link passes.
     */
    fun onDetermine() {
        val data: ActionLinkData =
            ActionLinkUtil.checkActionLink(mModel.inAppPath, mModel.webViewUrl)
        if (data.check) {
            ActionLinkUtil.callActionLink(mActivity ,data, appConfigFactory)
        }
        // 當使用者點選按鈕時記錄A2128
        tag(Beagle.ActionTag.A2128)
    }

    fun callApi() {
        val process: NetworkApiProcess = mInterface.aquireNetworkApiProcess()
        // The type list is requested before the detail because showNotificationMessage looks the
        // type name up in msgTypeMap. If the map is still empty, the default type text is used.
        MainScope().launchProgress(process.uiComponent) {
            newApiCall_GetNotifyMessageTypeList().inApi<ResGetNotifyMessageTypeList>().withPack(BaseRequest())
                    .apiResult(newApiCallback_GetNotifyMessageTypeList(process))
            newApiCall_GetNotifyMessageDetail().inApi<ResGetNotifyMessageDetail>().withPack(ReqGetNotifyMessageDetail()
                    .apply { msgId = mModel.msgId
                    }).apiResult(newApiCallback_GetNotifyMessageDetail(mModel.msgId, process))

            // msgId 小於 1 時不設定已讀
            if (mModel.msgId >= 1) {
                // A one-entry list, so only this message is marked as read.
                val param = ArrayList<NotifyMessage>()
                NotifyMessage().let {
                    it.msgId = mModel.msgId.toInt() //messageList設定得msgId是int，但本地msgId是long
                    param.add(it)
                }
                newApiCall_SetReadMessage().inApi<BaseResponse>().withPack(ReqSetReadMessage()
                        .apply { messageList = param
                        }).apiResult(newApiCallback_SetReadMessage(false, param, process))
            }
        }
    }

    /************* 查詢消息類型 *************/
    private fun newApiCall_GetNotifyMessageTypeList(): CommonApiCall {
        return object : CommonApiCall() {
            override val func: String
                get() = "getNotifyMessageTypeList"
        }
    }

    private fun newApiCallback_GetNotifyMessageTypeList(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetNotifyMessageTypeList> {
        return object :
            CommonApiCallback<BaseRequest, ResGetNotifyMessageTypeList>(apiCallBehavior) {

            /**
             * On failure, the default type label is set and the type row is shown at once.
             */
            override fun onFail(code: String?, msg: String?) {
                mModel.msgTypeDescription.set(mActivity.getString(R.string.belveren_sdk_notification_type_default))
                mModel.isShowMsgType.set(true)
            }

            override fun onSuccess(
                request: BaseRequest?,
                response: ResGetNotifyMessageTypeList?
            ) {
                // Cleared first so a repeated callApi drops types from an earlier response. If two
                // entries share a msgType, the later one wins, and an entry with a null msgType
                // throws.
                mModel.msgTypeMap.clear()

                if (!response?.list.isNullOrEmpty()) {
                    response?.list?.let {
                        for (typeList in it) {
                            mModel.msgTypeMap[typeList.msgType!!] = typeList
                        }
                    }
                }

            }
        }
    }

    /************* 查詢訊息明細 *************/
    private fun newApiCall_GetNotifyMessageDetail(): CommonApiCall {
        return object : CommonApiCall() {
            override val func: String
                get() = "getNotifyMessageDetail"
        }
    }

    /**
     * msgId is captured when the request is built and written back only after a non-null response.
     */
    private fun newApiCallback_GetNotifyMessageDetail(
        msgId: Long,
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<ReqGetNotifyMessageDetail, ResGetNotifyMessageDetail> {
        return object : CommonApiCallback<ReqGetNotifyMessageDetail, ResGetNotifyMessageDetail>(
            apiCallBehavior
        ) {

            /**
             * On failure, the screen end tag falls back to S2060E, the same as a message without
             * an image.
             */
            override fun onFail(code: String?, msg: String?) {
                mActivity.screenTagEnd = Beagle.ScreenTag.S2060E
            }

            override fun onSuccess(
                request: ReqGetNotifyMessageDetail?,
                response: ResGetNotifyMessageDetail?
            ) {
                if (response != null) {
                    showNotifyMessageDetail(response)
                    // 消息iD存到Model
                    mModel.msgId = msgId
                }
            }
        }
    }
    /************* 設定訊息狀態 *************/

    private fun newApiCall_SetReadMessage(): CommonApiCall {
        return object : CommonApiCall() {
            override val func: String
                get() = "setReadMessage"
        }
    }

    /**
     * Both outcomes are ignored, so the read-status result never changes the page.
     */
    private fun newApiCallback_SetReadMessage(
        readAll: Boolean,
        params: ArrayList<NotifyMessage>,
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<ReqSetReadMessage, BaseResponse> {
        return object :
            CommonApiCallback<ReqSetReadMessage, BaseResponse>(apiCallBehavior) {

            override fun onFail(code: String?, msg: String?) {
            }

            override fun onSuccess(
                request: ReqSetReadMessage?,
                response: BaseResponse?
            ) {
            }
        }

    }

    /**
     * An action matching none of these ids leaves the page unchanged.
     */
    private fun showNotifyMessageDetail(notifyMessageDetail: ResGetNotifyMessageDetail) {
        if (notifyMessageDetail.action == MessageAction.READ_MESSAGE.actionId ||
            notifyMessageDetail.action == MessageAction.ACTION_LINK.actionId
        ) {
            showNotificationMessage(notifyMessageDetail)
        } else if (notifyMessageDetail.action == MessageAction.OPEN_INSIDE_WEBVIEW.actionId) {
            showNotificationWebInApp(notifyMessageDetail)
        } else if (notifyMessageDetail.action == MessageAction.OPEN_WEBVIEW.actionId) {
            showNativeBrowser(notifyMessageDetail)
        }
    }

    /**
     * 開啟外站網頁
     */
    private fun showNativeBrowser(notifyMessageDetail: ResGetNotifyMessageDetail) {

        if (fieldCheckUrl(notifyMessageDetail)) {
            // 呼叫外瀏覽器
            notifyMessageDetail.actionData?.let {
                // The activity finishes from the callback after the external browser is opened.
                IntentUtil.openWebView(mActivity, it, false, {
                    mActivity.finish()
                })
            }
        }
    }

    /**
     * 開啟WebView
     */
    private fun showNotificationWebInApp(notifyMessageDetail: ResGetNotifyMessageDetail) {
        if (fieldCheckUrl(notifyMessageDetail)) {
            // WebView內顯示
            notifyMessageDetail.actionData?.let {
                mFragment.loadUrl(it)
            }
            // Set even when actionData is null, because the URL check lets empty values through.
            mModel.isShowOnlyWebView.set(true)
        }
    }

    private fun fieldCheckUrl(notifyMessageDetail: ResGetNotifyMessageDetail): Boolean {
        val checkUtil = FieldCheckUtil(regExpGod)

        // skipIfEmpty lets an empty or null actionData count as valid.
        val result = checkUtil.checkWithRtnErr(
            fieldType = FieldType.Website,
            value = notifyMessageDetail.actionData,
            skipIfEmpty = true
        )
        return result.isOk
    }

    private fun showNotificationMessage(notifyMessageDetail: ResGetNotifyMessageDetail) {
        // The type row is shown only for a known type. Otherwise the default text is set, but
        // isShowMsgType keeps its current value.
        if (mModel.msgTypeMap.containsKey(notifyMessageDetail.msgType)) {
            val type = mModel.msgTypeMap[notifyMessageDetail.msgType] as MsgType
            mModel.msgTypeDescription.set(type.msgTypeName)
            mModel.isShowMsgType.set(true)
        } else {
            mModel.msgTypeDescription.set(mActivity.getString(R.string.belveren_sdk_notification_type_default))
        }

        // An empty subject keeps the previous value.
        if (!TextUtils.isEmpty(notifyMessageDetail.subject)) {
            mModel.subject.set(notifyMessageDetail.subject)
        }
        mModel.createDate.set(notifyMessageDetail.createDate)

        // The image decides the tags. With an image it is the S2059S/S2059E pair and back tag
        // A2126; without one, the S2060 pair and A2127.
        if (!TextUtils.isEmpty(notifyMessageDetail.img)) {
            mFragment.msgImage = notifyMessageDetail.img!!
            mModel.isShowImage.set(true)
            // 有圖片帶S2059E
            tag(Beagle.ScreenTag.S2059S)
            mActivity.screenTagEnd = Beagle.ScreenTag.S2059E
            mActivity.backTag = Beagle.ActionTag.A2126
        } else {
            // 無圖片帶S2060E
            tag(Beagle.ScreenTag.S2060S)
            mActivity.screenTagEnd = Beagle.ScreenTag.S2060E
            mActivity.backTag = Beagle.ActionTag.A2127
        }

        // 依載入的html file顯示
        if (!TextUtils.isEmpty(notifyMessageDetail.content)) {
            // The HTML is passed through addJS before loading.
            mFragment.loadHtml(PlusePayJSUtil.addJS(notifyMessageDetail.content!!))
        }

        // webViewURl/inAppPath check
        val data =
            ActionLinkUtil.checkActionLink(notifyMessageDetail.inAppPath, notifyMessageDetail.webViewUrl)
        // A null webViewUrl is stored as an empty string. These are the values onDetermine checks
        // again.
        if (data.check) {
            notifyMessageDetail.inAppPath!!.let {
                mModel.inAppPath = it
                mModel.isShowButton.set(true)
                mModel.webViewUrl = notifyMessageDetail.webViewUrl ?: ""
            }
        }
    }

}

/*
 * Drives the notification detail page. It sets the page title, then, inside one progress-wrapped
 * coroutine, requests the message-type list, the message detail and, for a msgId of at least 1, a
 * read mark. The type-list handler fills mModel.msgTypeMap, which the detail handler later reads
 * to label the message. The Action code of the detail picks one of three displays: in-page
 * content, an in-app web view or an external browser. setBundle must run before init, because the
 * detail request captures mModel.msgId when callApi builds it.
 */
package tw.com.belveren.core.notification.presenter

import android.os.Bundle
import android.text.TextUtils

import androidx.navigation.NavController

import com.belveren.trackingsdk.tag

import java.util.ArrayList

import retrofit2.Response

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
import tw.com.belveren.core.api.res.BaseEncResponse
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

/**
 * regExpGod defaults to one built from mActivity and is used only for URL validation; because it
 * comes before appConfigFactory, which has no default, callers must pass appConfigFactory by name
 * to keep that default.
 */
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
        // callApi reads mModel.msgId here, so a msgId set by setBundle after init is not used by
        // these requests.
        callApi()
    }

    /**
     * parent 傳進來的參數
     */
    fun setBundle(bundle: Bundle?) {
        // A null bundle leaves msgId unchanged; a bundle without the key gives 0 from getLong,
        // which skips the read mark and asks for the detail of msgId 0.
        bundle?.let {
            mModel.msgId = it.getLong("field_msgId")
        }
    }

    /**
     * Re-runs the action-link check on the inAppPath and webViewUrl that showNotificationMessage
     * stored, opens the link only if the check passes, and records the tag below either way.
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

    /**
     * Each request gets its own process.init() and a new callback with ApiCallBehavior.OnlyOne;
     * the type list is requested before the detail because the detail handler labels the message
     * from the map the type-list handler fills.
     */
    fun callApi() {
        val process: NetworkApiProcess = mInterface.aquireNetworkApiProcess()
        MainScope().launchProgress(process.uiComponent) {
            process.callApi(process.init(), newApiCall_GetNotifyMessageTypeList(),
                    newApiCallback_GetNotifyMessageTypeList(ApiCallBehavior.OnlyOne))
            process.callApi(process.init(), newApiCall_GetNotifyMessageDetail(),
                    newApiCallback_GetNotifyMessageDetail(mModel.msgId, ApiCallBehavior.OnlyOne))

            // msgId 小於 1 時不設定已讀
            if (mModel.msgId >= 1) {
                // For example, msgId 7 sends ReqSetReadMessage(false, [NotifyMessage(7)]), which
                // marks only this message.
                val param = ArrayList<NotifyMessage>()
                param.add(NotifyMessage(mModel.msgId))
                process.callApi(process.init(), newApiCall_SetReadMessage(),
                        newApiCallback_SetReadMessage(false, param, ApiCallBehavior.OnlyOne))
            }
        }
    }

    /************* 查詢消息類型 *************/
    private fun newApiCall_GetNotifyMessageTypeList(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> =
                apiServiceGetter.getMember(ctx).getNotifyMessageTypeList(data, reqHeaders)
        }
    }

    private fun newApiCallback_GetNotifyMessageTypeList(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetNotifyMessageTypeList> {
        return object :
            CommonApiCallback<BaseRequest, ResGetNotifyMessageTypeList>(apiCallBehavior) {

            override fun getResDataClass() = ResGetNotifyMessageTypeList::class.java

            override suspend fun prepareReqData() = BaseRequest()

            /**
             * On a failed type-list request the default type label is shown at once, and base
             * handling still runs through super.
             */
            override suspend fun onErrorConsume(throwable: Throwable): Boolean {
                mModel.msgTypeDescription.set(mActivity.getString(R.string.belveren_sdk_notification_type_default))
                mModel.isShowMsgType.set(true)
                return super.onErrorConsume(throwable)
            }

            override suspend fun onResponseDataSuccess(response: ResGetNotifyMessageTypeList) {
                // Cleared first so a repeated callApi drops types from an earlier response. If two
                // entries share a msgType, the later one wins.
                mModel.msgTypeMap.clear()

                // A null or empty MsgTypeList leaves the map empty, so every message then falls to
                // the default type label.
                if (!response.MsgTypeList.isNullOrEmpty()) {
                    response.MsgTypeList.let {
                        for (typeList in it) {
                            mModel.msgTypeMap[typeList.msgType] = typeList
                        }
                    }
                }

            }
        }
    }

    /************* 查詢訊息明細 *************/
    private fun newApiCall_GetNotifyMessageDetail(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> =
                apiServiceGetter.getMember(ctx).getNotifyMessageDetail(data, reqHeaders)
        }
    }

    /**
     * msgId is captured when the request is built and written back only after a successful response.
     */
    private fun newApiCallback_GetNotifyMessageDetail(
        msgId: Long,
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<ReqGetNotifyMessageDetail, ResGetNotifyMessageDetail> {
        return object : CommonApiCallback<ReqGetNotifyMessageDetail, ResGetNotifyMessageDetail>(
            apiCallBehavior
        ) {

            override fun getResDataClass() = ResGetNotifyMessageDetail::class.java

            /**
             * Uses the msgId captured when callApi built this callback, not the value mModel.msgId
             * holds when the request is prepared.
             */
            override suspend fun prepareReqData() = ReqGetNotifyMessageDetail(msgId)

            override suspend fun onErrorConsume(throwable: Throwable): Boolean {
                // Sets the same screen-end tag as the no-image branch of showNotificationMessage,
                // then defers to base handling.
                mActivity.setScreenTagEnd(Beagle.ScreenTag.S2060E)
                return super.onErrorConsume(throwable)
            }

            override suspend fun onResponseDataSuccess(response: ResGetNotifyMessageDetail) {
                showNotifyMessageDetail(response)
                // 消息iD存到Model
                mModel.msgId = msgId
            }
        }
    }
    /************* 設定訊息狀態 *************/

    private fun newApiCall_SetReadMessage(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> =
                apiServiceGetter.getMember(ctx).setReadMessage(data, reqHeaders)
        }
    }

    private fun newApiCallback_SetReadMessage(
        readAll: Boolean,
        params: ArrayList<NotifyMessage>,
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<ReqSetReadMessage, BaseResponse> {
        return object :
            CommonApiCallback<ReqSetReadMessage, BaseResponse>(apiCallBehavior) {

            override fun getResDataClass() = BaseResponse::class.java

            override suspend fun prepareReqData() = ReqSetReadMessage(readAll, params)

            /**
             * Returns true without calling super, so the base onErrorConsume handling is skipped
             * when the read mark fails.
             */
            override suspend fun onErrorConsume(throwable: Throwable): Boolean {
                return true
            }
        }

    }

    /**
     * An Action value that matches none of these branches leaves the model and fragment untouched
     * by this response.
     */
    private fun showNotifyMessageDetail(notifyMessageDetail: ResGetNotifyMessageDetail) {
        if (notifyMessageDetail.Action == MessageAction.READ_MESSAGE.actionId ||
            notifyMessageDetail.Action == MessageAction.ACTION_LINK.actionId
        ) {
            showNotificationMessage(notifyMessageDetail)
        } else if (notifyMessageDetail.Action == MessageAction.OPEN_INSIDE_WEBVIEW.actionId) {
            showNotificationWebInApp(notifyMessageDetail)
        } else if (notifyMessageDetail.Action == MessageAction.OPEN_WEBVIEW.actionId) {
            showNativeBrowser(notifyMessageDetail)
        }
    }

    /**
     * 開啟外站網頁
     */
    private fun showNativeBrowser(notifyMessageDetail: ResGetNotifyMessageDetail) {

        // A null ActionData passes fieldCheckUrl, but the let below then skips opening anything;
        // the callback passed to openWebView finishes this activity.
        if (fieldCheckUrl(notifyMessageDetail)) {
            // 呼叫外瀏覽器
            notifyMessageDetail.ActionData?.let {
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
        // With a valid URL the fragment loads it and isShowOnlyWebView is set; a null ActionData
        // also passes the check, and then only the flag is set.
        if (fieldCheckUrl(notifyMessageDetail)) {
            // WebView內顯示
            notifyMessageDetail.ActionData?.let {
                mFragment.loadUrl(it)
            }
            mModel.isShowOnlyWebView.set(true)
        }
    }

    /**
     * Validates ActionData as FieldType.Website and returns only isOk, dropping any error detail
     * that checkWithRtnErr gives.
     */
    private fun fieldCheckUrl(notifyMessageDetail: ResGetNotifyMessageDetail): Boolean {
        val checkUtil = FieldCheckUtil(regExpGod)

        // isOptional lets an empty or null actionData count as valid.
        val result = checkUtil.checkWithRtnErr(
            fieldType = FieldType.Website,
            value = notifyMessageDetail.ActionData ?: "",
            isOptional = true
        )
        return result.isOk
    }

    /**
     * Fills the model for in-page messages: type label, subject, date, optional image, optional
     * HTML and an optional action button.
     */
    private fun showNotificationMessage(notifyMessageDetail: ResGetNotifyMessageDetail) {
        if (mModel.msgTypeMap.containsKey(notifyMessageDetail.MsgType)) {
            val type = mModel.msgTypeMap[notifyMessageDetail.MsgType] as MsgType
            mModel.msgTypeDescription.set(type.msgTypeName)
            mModel.isShowMsgType.set(true)
        } else {
            // With no matching type the default label is set but isShowMsgType is left as it is,
            // so it stays false unless the type-list error handler set it.
            mModel.msgTypeDescription.set(mActivity.getString(R.string.belveren_sdk_notification_type_default))
        }

        // An empty or null Subject keeps the earlier subject value; CreateDate below is set even
        // when it is null.
        if (!TextUtils.isEmpty(notifyMessageDetail.Subject)) {
            mModel.subject.set(notifyMessageDetail.Subject)
        }
        mModel.createDate.set(notifyMessageDetail.CreateDate)

        // Whether Img is empty decides which one of the two tag sets below is recorded;
        // isShowImage is set to true only here.
        if (!TextUtils.isEmpty(notifyMessageDetail.Img)) {
            mFragment.setMsgImage(notifyMessageDetail.Img!!)
            mModel.isShowImage.set(true)
            // 有圖片帶S2059E
            tag(Beagle.ScreenTag.S2059S)
            mActivity.setScreenTagEnd(Beagle.ScreenTag.S2059E)
            mActivity.setBackTag(Beagle.ActionTag.A2126)
        } else {
            // 無圖片帶S2060E
            tag(Beagle.ScreenTag.S2060S)
            mActivity.setScreenTagEnd(Beagle.ScreenTag.S2060E)
            mActivity.setBackTag(Beagle.ActionTag.A2127)
        }

        // 依載入的html file顯示
        if (!TextUtils.isEmpty(notifyMessageDetail.Content)) {
            // The HTML goes through PlusePayJSUtil.addJS before the fragment loads it; an empty or
            // null Content loads nothing.
            mFragment.loadHtml(PlusePayJSUtil.addJS(notifyMessageDetail.Content!!))
        }

        // webViewURl/inAppPath check
        val data =
            ActionLinkUtil.checkActionLink(notifyMessageDetail.InAppPath, notifyMessageDetail.WebViewUrl)
        // The button is shown only when checkActionLink accepts InAppPath and WebViewUrl; both
        // values are then stored for onDetermine, with a null WebViewUrl stored as "".
        if (data.check) {
            notifyMessageDetail.InAppPath!!.let {
                mModel.inAppPath = it
                mModel.isShowButton.set(true)
                mModel.webViewUrl = notifyMessageDetail.WebViewUrl ?: ""
            }
        }
    }

}

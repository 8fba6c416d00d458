/*
 * Bridges JavaScript running in a WebView to native screens, dialogs and API calls. Each
 * @JavascriptInterface method receives a JSON string param and an optional callback name. It
 * decodes param with a Moshi adapter into a model, then opens an activity, shows a dialog or
 * replies to the page. Replies go back by building a script of the form callback(json) and running
 * it with evaluateJavascript on mWebView, which must happen on the main thread, so work done on IO
 * hops back through main or Dispatchers.Main first. mActivity is shared by every method as the
 * context for navigation and dialogs, and several methods finish it after starting the next
 * screen.
 */
package tw.com.belveren.core.util.webview

import android.content.DialogInterface
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject
import java.net.URLEncoder
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.process.GetLoginInfoApi
import tw.com.belveren.core.api.process.GetMaintainStatusApi
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.bill.GasFeeScannerActivity
import tw.com.belveren.core.bonus.view.NewBonusListActivity
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.internal.SdkError
import tw.com.belveren.core.member.ApproveMinorActivity
import tw.com.belveren.core.membershipcard.MembershipCardUtil
import tw.com.belveren.core.other.BindCardResultData
import tw.com.belveren.core.other.FinancialServiceHomeActivity
import tw.com.belveren.core.other.view.BindCardResultActivity
import tw.com.belveren.core.other.view.FinanceServiceActivity
import tw.com.belveren.core.paymentsetting.AccountLinkWithdrawFunction
import tw.com.belveren.core.paymentsetting.view.AclAndCreditCardResultActivity
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.subscribemanage.SubscribeManageActivity
import tw.com.belveren.core.subscription.SubscribeActivity
import tw.com.belveren.core.transactionhistory.TransactionDetailActivity
import tw.com.belveren.core.ui.ActivityUtil
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.IntUtil
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.ShareTextUtil
import tw.com.belveren.core.util.ShareURLUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.isURLBelveRenDomain
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.main
import tw.com.belveren.core.util.status.StatusType
import tw.com.belveren.core.util.status.fragment.StatusDialogFragment
import tw.com.belveren.core.util.webview.model.JSAddCreditCard3DResult
import tw.com.belveren.core.util.webview.model.JSApplyFinanceService
import tw.com.belveren.core.util.webview.model.JSCloseWeb
import tw.com.belveren.core.util.webview.model.JSCompleteBindCard
import tw.com.belveren.core.util.webview.model.JSEditCreditCard3DResult
import tw.com.belveren.core.util.webview.model.JSGetMIDResult
import tw.com.belveren.core.util.webview.model.JSGoToPaymentConfirm
import tw.com.belveren.core.util.webview.model.JSGoToSubscribeConfirm
import tw.com.belveren.core.util.webview.model.JSOpenNativeBrowser
import tw.com.belveren.core.util.webview.model.JSOpenSubscribeDetail
import tw.com.belveren.core.util.webview.model.JSPushWeb
import tw.com.belveren.core.util.webview.model.JSShowCustomAlert
import tw.com.belveren.core.util.webview.model.JSShowCustomAlertResponse
import tw.com.belveren.core.util.webview.model.JSTransactionDetail
import tw.com.belveren.core.util.webview.model.JSscannerForGasFeesUrls
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.repository.WebviewCallApiRepository
import tw.com.belveren.core.web.view.JSCallWebViewActivity
import tw.com.belveren.payment.OnlinePaymentActivity

/**
 * Exposed to page scripts as a bridge object; its public methods run on a WebView background
 * thread rather than the UI thread, which is why UI work is launched in coroutines. mInterface may
 * be null, in which case setNavTitle does nothing, and appConfigFactory defaults to one built from
 * mActivity and is only used for localized text in transactionDetail.
 */
internal open class AndroidtoJs(
    private var mWebView: WebView,
    private var mActivity: BaseActivity,
    private var mInterface: WebViewInterface? = null,
    private var appConfigFactory: AppConfigFactory = AppConfigFactory(mActivity),
) {

    /**
     * Built on first use, and only callAPI uses it, so pages that never call callAPI never create
     * it.
     */
    private val mWebviewCallApiRepository: WebviewCallApiRepository by lazy {
        WebviewCallApiRepository()
    }

    /**
     * Supplies the uiComponent whose progress dialog callAPI shows and hides around a request;
     * created lazily with mActivity.
     */
    private val mWebViewApiProcess: NetworkApiProcess by lazy {
        NetworkApiProcess(mActivity)
    }

    /**
     * Every bridge method logs its raw input through this, e.g. writeLog("CloseWeb", "{}") logs
     * "CloseWeb: --> {}".
     */
    private fun writeLog(functionName: String, param: String?) {
        LogUtil.log("$functionName: --> $param")
    }

    // region 設定 Appbar 的 title
    @JavascriptInterface
    fun setNavTitle(param: String, callback: String?) {
        writeLog("setNavTitle", param)
        // setPageTitle touches views, so it is dispatched to Main; the ?. chain means nothing
        // happens when mInterface or its app bar updater is null.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
            mInterface?.getAppBarUpdater()?.setPageTitle(param)
        }
    }
    // endregion

    // region 開某支封裝過的 WebView
    @JavascriptInterface
    fun PushWeb(param: String, callback: String?) {
        // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
        // destroyed, so no screen is opened after that point.
        mActivity.lifecycleScope.launch {
            val functionName = "PushWeb"
            writeLog(functionName, param)
            // An empty param yields null and the method then does nothing; malformed JSON makes
            // fromJson throw inside the coroutine.
            val parseData: JSPushWeb? =
                if (param.isEmpty()) null else JsonUtil.newMoshi().adapter(JSPushWeb::class.java).fromJson(
                    param
                )
            parseData?.let {


                // The page's URL is passed through WebViewUtil.webViewTransferUrl before opening,
                // and backToApp from the payload is forwarded unchanged as isBackToApp.
                val finalUrl = WebViewUtil.webViewTransferUrl(mActivity, it.url)

                JSCallWebViewActivity.onStartActivity(
                    mActivity = mActivity,
                    title = it.title,
                    url = finalUrl,
                    isBackToApp = it.backToApp
                )
            }
        }
    }
    // endregion

    // region 關閉封裝過的 WebView
    @JavascriptInterface
    fun CloseWeb(param: String?, callback: String?) {
        val functionName = "CloseWeb"
        writeLog(functionName, param)
        // Unlike the other handlers, param is nullable here; both null and empty give no parsed
        // data.
        val parseData: JSCloseWeb? =
            if (param.isNullOrEmpty()) null else JsonUtil.newMoshi().adapter(JSCloseWeb::class.java).fromJson(
                param
            )

        // closeAll true closes every JSCallWebViewActivity through ActivityUtil, false finishes
        // only mActivity, and a missing payload falls through the elvis branch and also finishes
        // mActivity.
        parseData?.let {
            if (it.closeAll) {
                ActivityUtil.closeJSCallWebViewActivity()
            } else {
                mActivity.finish()
            }
        }?: mActivity.finish()
    }
    // endregion

    // region 打開指定網址的 Browser
    @JavascriptInterface
    fun openNativeBrowser(param: String, callback: String?){
        val functionName = "openNativeBrowser"
        writeLog(functionName, param)
        val parseData: JSOpenNativeBrowser? = if (param.isEmpty()) null else
            JsonUtil.newMoshi().adapter(JSOpenNativeBrowser::class.java).fromJson(param)

        parseData?.let {
            // useIntermediate picks whether the URL is rewritten by WebViewUtil first or opened
            // exactly as the page sent it.
            if (it.useIntermediate) {
                // 先經由 WebViewUtil 轉換網址後再開啟
                MainScope().launch {
                    val finalUrl: String = WebViewUtil.webViewTransferUrl(mActivity, it.url)
                    IntentUtil.openWebView(mActivity,finalUrl)
                }
            } else {
                IntentUtil.openWebView(mActivity,it.url)
            }
        }
    }
    // endregion

    // region WebView 完成綁卡行為
    @JavascriptInterface
    fun CompleteBindCard(param: String, callback: String?) {
        val functionName = "CompleteBindCard"
        writeLog(functionName, param)
        val parseData: JSCompleteBindCard? =
            if (param.isEmpty()) null else JsonUtil.newMoshi().adapter(JSCompleteBindCard::class.java).fromJson(
                param
            )
        parseData?.let {
            // status arrives as a string; a numeric value like "1" becomes 1, and anything IntUtil
            // rejects, such as "ok", becomes 0.
            val bindCardResultData = BindCardResultData(
                status = if (IntUtil.isInt(it.status)) it.status.toInt() else 0,
                message = it.message
            )
            // The result screen is started before mActivity finishes, so the user lands on the
            // result page and back does not return to the binding web page.
            BindCardResultActivity.onStartActivity(mActivity, bindCardResultData)
            mActivity.finish()
        }
    }
    // endregion

    // region 顯示個人的金融服務查詢頁面
    @JavascriptInterface
    fun openFinanceService(param: String, callback: String?) {
        val functionName = "openFinanceService"
        writeLog(functionName, param)
        // The page's JSON object is flattened into URL parameters, e.g. {"t":"a b"} becomes
        // "?t=a+b", and handed to FinancialServiceHomeActivity.
        val stringQueryString = param.jsonStringToURLQueryString()
        FinancialServiceHomeActivity.onStartActivityWithQueryString(stringQueryString, mActivity)
    }

    /**
     * 將 JSON 物件字串轉為 `?key=value&key=value` 形式的 query string，失敗時回傳空字串
     */
    fun String.jsonStringToURLQueryString(): String {
        // Declared as a member extension, so it can only be called where an AndroidtoJs receiver
        // is in scope.
        return try {
            val map = if (this.isEmpty()) null else
                JsonUtil.newMoshi().adapter(Map::class.java).fromJson(this)
            // Every entry is appended with a leading "&", and replace(0, 1, "?") then turns the
            // first one into "?": {"id":"7","t":"x"} builds "&id=7&t=x" and returns "?id=7&t=x".
            // With an empty param or an empty object the buffer stays empty, and replace still
            // writes "?", giving "?".
            val stringBuffer = StringBuffer("")
            map?.entries?.forEach {
                // Keys are cast to String and values go through toString before URL encoding, so
                // spaces become "+". Moshi reads untyped JSON numbers as Double, so {"n":7} yields
                // "n=7.0".
                stringBuffer.append("&${URLEncoder.encode(it.key as String, "UTF-8")}=${URLEncoder.encode(it.value.toString(), "UTF-8")}")
            }
            stringBuffer.replace(0, 1, "?").toString()
        } catch (e: Exception) {
            // Any parse or encoding exception is logged, and the caller then receives an empty
            // query string.
            LogUtil.exceptionLog(e)
            ""
        }
    }
    // endregion

    // region 申請金融服務的結果
    @JavascriptInterface
    fun applyFinanceService(param: String, callback: String?) {
        val functionName = "applyFinanceService"
        writeLog(functionName, param)
        val parseData: JSApplyFinanceService? = if (param.isEmpty()) null else
            JsonUtil.newMoshi().adapter(JSApplyFinanceService::class.java).fromJson(param)
        parseData?.let {
            // The id from the payload is passed to FinanceServiceActivity inside a fresh scope
            // that is not tied to mActivity's lifecycle.
            CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                FinanceServiceActivity.onStartActivity(mActivity, it.id)
            }
        }
    }
    // endregion

    // region 法定代理人確認同意連結功能
    @JavascriptInterface
    fun legalRepresentativeAgree(param: String, callback: String?) {
        val functionName = "legalRepresentativeAgree"
        writeLog(functionName, param)
        // param is only logged; ApproveMinorActivity is opened for every call.
        ApproveMinorActivity.startActivity(mActivity)
    }
    // endregion

    // region 跳至指定交易明細頁面
    @JavascriptInterface
    fun transactionDetail(param: String, callback: String?) {
        val functionName = "transactionDetail"
        writeLog(functionName, param)
        val parseData =
            if (param.isEmpty()) null else JsonUtil.newMoshi().adapter(
                JSTransactionDetail::class.java
            ).fromJson(
                param
            )
        parseData?.let {
            // The numeric or string type is mapped through ApiTransactionType.getByType. Only the
            // Unknown result is rejected, with an alert whose text comes from appConfigFactory's
            // locale lookup. Every other type opens TransactionDetailActivity with the payload's
            // no and type.
            when(ApiTransactionType.getByType(it.type)) {
                ApiTransactionType.Unknown -> {
                    AlertUtil.show(
                    mActivity,
                    SdkError.UnsupportedFeatures.formatMsg(appConfigFactory.getTextByLocale("FeatureNotSupportedMsg")),
                    object : DialogInterface.OnClickListener {
                        // Dismissing the alert needs no further action, so the listener is empty.
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                        }
                    }
                )
            }
                else -> { TransactionDetailActivity.startActivity(mActivity, it.no, it.type) }
            }
        }
    }
    // end region

    // region 新增信用卡3D驗證結果資訊
    @JavascriptInterface
    fun addCreditCard3DResult(param: String, callback: String?){
        val functionName = "addCreditCard3DResult"
        writeLog(functionName, param)
        var parseData: JSAddCreditCard3DResult? = if (param.isEmpty()) null else
            JsonUtil.newMoshi().adapter(JSAddCreditCard3DResult::class.java).fromJson(param)

        parseData?.let {
            // The decoded model is only used to log status and to require a non-empty, parseable
            // payload.
            LogUtil.log("WebView", "status = "+it.status)
            // The raw param string, not the decoded model, is handed to the result activity as the
            // TYPE_CREDIT_CARD variant.
            AclAndCreditCardResultActivity.onStartActivity(mActivity, param, AclAndCreditCardResultActivity.TYPE_CREDIT_CARD)
        }
    }
    // endregion
    
    // region 綁卡3D驗證結果資訊
    @JavascriptInterface
    fun editCreditCard3DResult(param: String, callback: String?){
        // Log lines for this handler appear under the label "WebView" rather than the method name.
        val functionName = "WebView"
        writeLog(functionName, param)

        var parseData: JSEditCreditCard3DResult? = if (param.isEmpty()) null else
            JsonUtil.newMoshi().adapter(JSEditCreditCard3DResult::class.java).fromJson(param)

        parseData?.let {
            LogUtil.log("WebView", "status = "+it.status)
            // 0: 失敗, 1: 成功
            when (it.status) {
                0 -> {
                    showEditExpireDataFailDialog()
                }
                1 -> {
                    showEditExpireDataSuccessDialog()
                }
            }
        }
    }

    /**
     * Shows a success StatusDialogFragment over mActivity; unlike the failure path, it leaves the
     * activity open.
     */
    private fun showEditExpireDataSuccessDialog() {
        val statusDialogFragment = StatusDialogFragment.newInstance(
            statusType = StatusType.Success,
            message = mActivity.getString(R.string.belveren_sdk_payment_setting_edit_card_date_success),
        )

        statusDialogFragment.show(mActivity.supportFragmentManager, StatusDialogFragment.FRAGMENT_TAG_NAME, 1)
    }

    /**
     * On failure, the confirm button finishes mActivity, which takes the user out of the card edit
     * page.
     */
    private fun showEditExpireDataFailDialog() {
        AlertUtil.show(
            mActivity,
            title = mActivity.getString(R.string.belveren_sdk_default_alert_title),
            message = mActivity.getString(R.string.belveren_sdk_payment_setting_edit_card_date_fail),
            listenerPositiveButton = { dialog, _ ->
                mActivity.finish()
            },
            positiveButtonName = mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    // endregion

    // region 開啟獎金列表
    @JavascriptInterface
    fun openBonusList(param: String, callback: String?) {
        val functionName = "openBonusList"
        writeLog(functionName, param)
        // One scope chains four stages: the maintenance check on IO, the feature switch on Main, a
        // login-info refresh on IO, and a permission check on Main. Each later stage is launched
        // as a new coroutine from the previous one.
        val coroutineScope = CoroutineScope(EmptyCoroutineContext)
        coroutineScope.launch(Dispatchers.IO) {
            try {
                // 取得維護資訊
                val getMaintainStatusApi = GetMaintainStatusApi(mActivity)
                val isMaintain = getMaintainStatusApi.execGetMaintainStatus()

                // Only a true result from execGetMaintainStatus continues; false ends the flow
                // without any UI.
                if (isMaintain) {
                    coroutineScope.launch(Dispatchers.Main) {
                        // 透過 SystemFeatureSwitch 判斷此功能是否可用
                        val systemFeatureSwitch: SystemFeatureSwitch =
                            SystemFeatureSwitch(mActivity).loadConfig()
                        // The BONUS_LIST switch gates the feature; when its check flag is false,
                        // result.message is shown in an alert instead.
                        val result = systemFeatureSwitch.check(SystemSwitchId.BONUS_LIST)
                        if (result.check) {
                            /**
                             *  前往獎金列表前先透過 API 取得最新資訊，再確認是否為 FamiMember
                             */
                            coroutineScope.launch(Dispatchers.IO) {
                                val api = GetLoginInfoApi(mActivity)
                                // Login info is refreshed before UserPermissions is read on Main,
                                // so the binding check below sees the latest server state.
                                api.exec()
                                coroutineScope.launch(Dispatchers.Main) {
                                    val userPermissions = UserPermissions(mActivity).init()
                                    // A bound member goes to the bonus list; anyone else is sent
                                    // to the membership card flow.
                                    if (userPermissions.isBindFamiMember()) {
                                        NewBonusListActivity.onStartActivity(mActivity)
                                    } else {
                                        MembershipCardUtil.openMembershipCard(mActivity)
                                    }
                                }
                            }
                        } else {
                            AlertUtil.show(
                                mActivity,
                                title = mActivity.getString(R.string.belveren_sdk_default_alert_title),
                                message = result.message,
                                listenerPositiveButton = { _, _ ->
                                },
                                positiveButtonName = mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
    // endregion

    // region 開啟錢包提現
    @JavascriptInterface
    fun openWithdrawBalance(param: String, callback: String?){
        val functionName = "openWithdrawBalance"

        writeLog(functionName, param)

        val coroutineScope = CoroutineScope(EmptyCoroutineContext)
        // Follows the same maintenance and feature-switch gating as openBonusList, but checks the
        // WITHDRAW switch and skips the login refresh.
        coroutineScope.launch(Dispatchers.IO) {

            try {
                // 取得維護資訊
                val getMaintainStatusApi = GetMaintainStatusApi(mActivity)
                val isMaintain = getMaintainStatusApi.execGetMaintainStatus()

                if (isMaintain) {
                    coroutineScope.launch(Dispatchers.Main) {
                        // 透過 SystemFeatureSwitch 判斷此功能是否可用
                        val systemFeatureSwitch = SystemFeatureSwitch(mActivity).loadConfig()
                        val result = systemFeatureSwitch.check(SystemSwitchId.WITHDRAW)
                        if (result.check) {
                            // 透過 AccountLinkWithdrawFunction 取得綁定帳戶列表
                            val accountLinkWithdrawFunction = AccountLinkWithdrawFunction(mActivity)
                            // The withdraw flow starts by fetching the linked account list; the
                            // true argument is passed through to AccountLinkWithdrawFunction
                            // unchanged.
                            accountLinkWithdrawFunction.doGetBindAccountList(true)

                        } else {
                            AlertUtil.show(
                                mActivity,
                                title = mActivity.getString(R.string.belveren_sdk_default_alert_title),
                                message = result.message,
                                listenerPositiveButton = { _, _ ->
                                },
                                positiveButtonName = mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
    // endregion

    // region 開啟付款設定綁卡頁面
    @JavascriptInterface
    fun openPaymentSettingWithCreditCard(param: String, callback: String?) {
        val functionName = "openPaymentSettingWithCreditCard"
        writeLog(functionName, param)
        // param is ignored; the payment settings screen always opens on the credit card tab, and
        // this web page is finished so back does not return to it.
        PaymentSettingActivity.onStartActivity(mActivity, PaymentSettingActivity.TAB_CREDIT_CARD)
        mActivity.finish()
    }
    // endregion

    // region 呼叫別隻APP分享網頁URL
    @JavascriptInterface
    fun shareURL(param: String, callback: String?){
        val functionName = "shareURL"
        writeLog(functionName, param)
        // The payload's url field is decoded through ShareURLUtil and sent as plain text.
        val shareURLUtil: ShareURLUtil? = if (param.isEmpty()) null else
            JsonUtil.newMoshi().adapter(ShareURLUtil::class.java).fromJson(param)
        LogUtil.log("shareURL", "shareURLUtil = "+shareURLUtil!!.url)
        try {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareURLUtil.url)
                type = "text/plain"
            }

            // A chooser with a null title makes the system show the app picker on every share
            // instead of reusing a default app.
            val shareIntentChooser: Intent = Intent.createChooser(shareIntent, null)
            mActivity.startActivity(shareIntentChooser)
        } catch (ex: java.lang.Exception) {
            LogUtil.log("shareURL", "Exception = $ex")
        }
    }
    // endregion

    // region 呼叫別隻APP分享文字
    @JavascriptInterface
    fun shareText(param: String, callback: String?) {
        val functionName = "shareText"
        writeLog(functionName, param)
        // Same sharing flow as shareURL, but it sends the text field of ShareTextUtil.
        val shareTextUtil: ShareTextUtil? = if (param.isEmpty()) null else
            JsonUtil.newMoshi().adapter(ShareTextUtil::class.java).fromJson(param)
        LogUtil.log("shareText", "shareTextUtil = "+shareTextUtil!!.text)
        try {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareTextUtil.text)
                type = "text/plain"
            }

            val shareIntentChooser: Intent = Intent.createChooser(shareIntent, null)
            mActivity.startActivity(shareIntentChooser)
        } catch (ex: java.lang.Exception) {
            LogUtil.log("shareURL", "Exception = $ex")
        }
    }
    // endregion

    // region 前往付款確認
    @JavascriptInterface
    fun goToPaymentConfirm(param: String, callback: String?) {
        try {
            val functionName = "goToPaymentConfirm"
            writeLog(functionName, param)
            var parseData: JSGoToPaymentConfirm? = if (param.isEmpty()) null else
                JsonUtil.newMoshi().adapter(JSGoToPaymentConfirm::class.java).fromJson(param)

            // With an empty param, parseData is null and qrcodeURL reaches OnlinePaymentActivity
            // as null.
            OnlinePaymentActivity.startActivityWithOneDetermineBtn(mActivity, parseData?.qrcodeURL)
        } catch (e: Exception) {
            LogUtil.exceptionLog(e)
        }
    }
    // endregion

    // region callAPI
    @JavascriptInterface
    fun callAPI(param: String, callback: String?) {
        val functionName = "callAPI"
        writeLog(functionName, "param:${param} callback: $callback")
        // The request runs on IO, with UI steps switched to the main thread through main before
        // and after the repository call.
        mActivity.lifecycleScope.launch(Dispatchers.IO) {

            main {
                // The progress dialog appears only when the loaded page passes isURLBelveRenDomain
                // and the page supplied a callback name.
                if (isURLBelveRenDomain(mWebView, PrefsDataSource) && callback != null){
                    // 呼叫 api 有進 callback 才出現 progress
                    mWebViewApiProcess.uiComponent.showProgressDialog()
                }else{
                    cancel()
                }
            }
            // The repository receives the raw param string. generateStatusMsg runs with the
            // activity before serialization, so the status text is part of the reply.
            val response = mWebviewCallApiRepository.callAPI(param)
            response.generateStatusMsg(mActivity)
            main {
                mWebViewApiProcess.uiComponent.hideProgressDialog()
                // response
                val responseJSON = response.toJSON()
                writeLog("callAPI response", responseJSON)
                // callback
                mWebView.evaluateJavascript("${callback}(${JSONObject.quote(responseJSON)});") { }
            }
        }
    }
    // endregion

    // region belveren 自定義 alert
    @JavascriptInterface
    fun showCustomAlert(param: String, callback: String?) {
        try {
            val functionName = "showCustomAlert"
            writeLog(functionName, "param:${param} callback: $callback")
            var parseData: JSShowCustomAlert? = if (param.isEmpty()) null else
                JsonUtil.newMoshi().adapter(JSShowCustomAlert::class.java).fromJson(param)

            // Nothing is shown if the payload is empty; the page is answered only when the
            // positive button is pressed, and the response always carries true.
            parseData?.let {
                AlertUtil.show(
                    mActivity,
                    title = it.title,
                    message = it.content,
                    positiveButtonName = it.confirmBtnText,
                    listenerPositiveButton = { _, _ ->
                        val response = JSShowCustomAlertResponse(true)
                        val responseJSON = response.toJSON()
                        writeLog("showCustomAlert response", responseJSON)
                        mWebView.evaluateJavascript("${callback}('$responseJSON');") { }
                    }
                )
            }
        } catch (e: Exception) {
            LogUtil.exceptionLog(e)
        }
    }
    // endregion

    // region belveren 自定義 confirm
    @JavascriptInterface
    fun showCustomConfirm(param: String, callback: String?) {
        try {
            val functionName = "showCustomConfirm"
            writeLog(functionName, "param:${param} callback: $callback")
            var parseData: JSShowCustomAlert? = if (param.isEmpty()) null else
                JsonUtil.newMoshi().adapter(JSShowCustomAlert::class.java).fromJson(param)

            // Both confirm buttons share this helper: it serializes a JSShowCustomAlertResponse,
            // logs it and calls the page's callback with it.
            fun callbackJson(confirm:Boolean) : String{
                val response = JSShowCustomAlertResponse(confirm)
                val responseJSON = response.toJSON()
                writeLog("showCustomConfirm response", responseJSON)
                mWebView.evaluateJavascript("${callback}('$responseJSON');") { }
                return responseJSON
            }

            parseData?.let {
                // The right button reports true and the left button reports false, so the page
                // learns which choice the user made through a single callback.
                AlertUtil.show(
                    mActivity,
                    title = it.title,
                    message = it.content,
                    rightButtonName = it.confirmBtnText,
                    listenerRightButton = { _, _ ->
                        callbackJson(true)
                    },
                    leftButtonName = it.cancelBtnText,
                    listenerLeftButton = { _, _ ->
                        callbackJson(false)
                    },
                )
            }

        } catch (e: Exception) {
            LogUtil.exceptionLog(e)
        }
    }
    // endregion

    // region open Scanner For GasFees
    @JavascriptInterface
    fun openScannerForGasFees(param: String, callback: String?) {
        try {
            val functionName = "openScannerForGasFees"
            writeLog(functionName, "param:${param}")
            var parseData: JSscannerForGasFeesUrls? = if (param.isEmpty()) null else
                JsonUtil.newMoshi().adapter(JSscannerForGasFeesUrls::class.java).fromJson(param)
            // Both URL paths are forwarded as-is and are null when param is empty; the scanner is
            // started for a result on mActivity.
            GasFeeScannerActivity.startActivityForResult(mActivity, parseData?.inputBarcodeUrlPath, parseData?.paymentSlipUrlPath)
        } catch (e: Exception) {
            LogUtil.exceptionLog(e)
        }
    }
    // endregion

    // 設定member專植 JS回呼
    @JavascriptInterface
    fun  getMemberMID(param: String, callback: String?) {
        val functionName = "getMemberMID"
        writeLog(functionName, "param:${param} callback: $callback")
        // User info is read on IO; the callback is then run on the main thread.
        mActivity.lifecycleScope.launch(Dispatchers.IO) {
            val userInfo = UserInfoUtil.getUserInfo(mActivity)
            // When no user info or no mid is available, the page receives 0 as the MID.
            val response = JSGetMIDResult(userInfo?.mid ?: 0L)
            val responseJSON = response.toJSON()
            main {
                writeLog("getMemberMID response", responseJSON)
                mWebView.evaluateJavascript("${callback}('$responseJSON');") { }
            }
        }
    }
    //member專植回呼結束

    // region 前往訂閱細節
    @JavascriptInterface
    fun goToSubscribeConfirm(param: String, callback: String?) {
        mActivity.lifecycleScope.launch {
            val functionName = "goToSubscribeConfirm"
            writeLog(functionName, param)

            val parseData: JSGoToSubscribeConfirm? =
                if (param.isEmpty()) null else JsonUtil.newMoshi()
                    .adapter(JSGoToSubscribeConfirm::class.java).fromJson(
                        param
                    )

            // Both the payload and its data field must be non-null before the subscription screen
            // opens; otherwise the call is silently dropped.
            parseData?.let {
                it.data?.let {
                    SubscribeActivity.onStartActivity(mActivity, it)
                }
            }
        }
    }
    // endregion

    // region 打開訂閱詳情
    @JavascriptInterface
    fun openSubscribeDetail(param: String, callback: String?) {
        mActivity.lifecycleScope.launch {
            val functionName = "openSubscribeDetail"
            writeLog(functionName, param)
            val parseData: JSOpenSubscribeDetail? =
                if (param.isEmpty()) null else JsonUtil.newMoshi()
                    .adapter(JSOpenSubscribeDetail::class.java).fromJson(
                        param
                    )

            parseData?.let {
                // Only a non-null id opens the subscription detail screen; a payload without an id
                // does nothing.
                it.id?.let {
                    SubscribeManageActivity.startActivityToDetail(mActivity, it)
                }
            }
        }
    }
    //endregion
}

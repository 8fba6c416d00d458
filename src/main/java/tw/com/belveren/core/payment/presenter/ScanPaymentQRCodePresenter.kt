/*
 * Handles a barcode read by the payment scan fragment: it sends the code to a type-check API and,
 * from the returned type and the screen it was opened from, routes to an inter-bank transfer,
 * online payment, ebike, subscription, web page, store lookup or an error dialog. init must run
 * before any scan is checked, because it fills the lateinit user info and the NetworkApiProcess
 * that both API flows share. Each check shows a progress dialog that the success and error
 * callbacks hide. Error dialogs and web views restart scanning when they close.
 */
package tw.com.belveren.core.payment.presenter

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.belveren.trackingsdk.tag
import java.net.URLDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqCheckBarcodeType
import tw.com.belveren.core.api.req.model.ReqGetForwardScanInfo
import tw.com.belveren.core.api.res.model.BarCodeDetail
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.QRCodeType
import tw.com.belveren.core.api.res.model.ResCheckBarcodeType
import tw.com.belveren.core.api.res.model.ResGetForwardScanInfo
import tw.com.belveren.core.api.res.model.item.ExternalBrowser
import tw.com.belveren.core.api.res.model.item.WebRedirectResult
import tw.com.belveren.core.base.BaseScanFragment
import tw.com.belveren.core.intertransfer.FISCApproveAppFactory
import tw.com.belveren.core.intertransfer.InterTransActivity
import tw.com.belveren.core.payment.ScanPaymentQRCodeFragment
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.subscription.SubscribeActivity
import tw.com.belveren.core.subscription.ebike.EbikeActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.web.view.WebViewActivity
import tw.com.belveren.payment.CheckBarcodeTypeApiCall
import tw.com.belveren.payment.OnlinePaymentActivity
import v1.Beagle

class ScanPaymentQRCodePresenter(
    val fragment: ScanPaymentQRCodeFragment,
    val ctx: Context,
    val prefs: PrefsDataSource,
    val fromWhere: String
) {
    /**
     * Starts false, so the first toggle asks the fragment to switch the light on.
     */
    private var isFlashlightOn = false
    /**
     * Set only in init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var myInfo: UserInfo
    /**
     * Shared by the type-check and forward-scan-info flows, so it must come from init before
     * checkBarCode is called.
     */
    internal lateinit var mApiProcess: NetworkApiProcess

    /**
     * Flips the stored state on every call, so repeated taps alternate between on and off.
     */
    fun turnOnFlashlight() {
        isFlashlightOn = !isFlashlightOn
        fragment.turnOnFlashlight(isFlashlightOn)
        tag(Beagle.ActionTag.A4060)
    }

    fun selectPictureFromAlbum() {
        fragment.selectPictureFromAlbum()
        tag(Beagle.ActionTag.A4058)
    }

    fun init() {
        LogUtil.log("付款-掃描", "init")

        // The !! throws if no user info is stored in prefs, so init requires a logged-in user.
        myInfo = UserInfoUtil.getUserInfo(prefs)!!
        mApiProcess = NetworkApiProcess(ctx)
    }

    fun checkBarCode(barCode: String) {
        onCheckBarcodeType(barCode)
    }

    /**
     * 辨識失敗提示
     */
    fun showErrQrcodeMsg(isPictureRead: Boolean = true) {
        // The start tag here pairs with the end tag sent when the dialog button is pressed.
        tag(Beagle.ScreenTag.S2023S)
        // Every call in this class uses the default true, so the picture-read message is the one
        // shown.
        AlertUtil.show(ctx, ctx.getString(R.string.belveren_sdk_default_alert_title),
            if (isPictureRead) ctx.getString(R.string.belveren_sdk_payment_scan_qrcode_error)
            else ctx.getString(R.string.belveren_sdk_scan_transfer_qr_code_error_invalid_qr_code_str),
            { _, _ ->
                (fragment as BaseScanFragment).startScan(false)

                // Scanning restarts before the tags are sent, so the user can scan again after
                // dismissing.
                tag(Beagle.ScreenTag.S2023E)
                tag(Beagle.ActionTag.A2040)
            }, ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    /**
     * 前往FISC跨轉編號
     */
    internal fun goToInterTransfer(barCodeDetail: BarCodeDetail?) {
        // A null detail opens nothing.
        barCodeDetail?.let { InterTransActivity.startActivity(it, fragment) }
    }

    /**
     * 檢查此條 barcode 是何種類型的 qrcode
     */
    private fun onCheckBarcodeType(barCode: String) {
        // === 檢查QR Code類型 ====================================================================
        mApiProcess.uiComponent.showProgressDialog()
        // The progress dialog is shown before the coroutine starts and is hidden in
        // onResponseDataSuccess or onErrorConsume.
        MainScope().launch {
            // 初始化 ApiProcess
            val api = mApiProcess.init()
            // 執行API
            mApiProcess.callApi(api, newApiCall_CheckBarcodeType(), newApiCallback_CheckBarcodeType(barCode))
        }
        // === /檢查QR Code類型 ===================================================================
    }

    private fun newApiCall_CheckBarcodeType(): CommonApiCall {
        return CheckBarcodeTypeApiCall()
    }

    /**
     * A new callback is built per scan so it captures the barcode being checked.
     */
    private fun newApiCallback_CheckBarcodeType(barCode: String): CommonApiCallback<ReqCheckBarcodeType, ResCheckBarcodeType> {
        return object : CommonApiCallback<ReqCheckBarcodeType, ResCheckBarcodeType>() {

            override fun getResDataClass() = ResCheckBarcodeType::class.java

            override suspend fun prepareReqData(): ReqCheckBarcodeType {
                return ReqCheckBarcodeType(BarCode = barCode)
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResCheckBarcodeType) {
                // 隱藏進度條
                mApiProcess.uiComponent.hideProgressDialog()

                // 顯示Barcode類型-------------------------------------
                LogUtil.log("付款", "BarCode類型 = " + resDecObj.Type.toString())
                //-------------------------------------------------

                if (fromWhere == "FROM_INTER_TRANS_ACTIVITY") {
                    // Opened from the inter-transfer screen, only TRANSFER codes are accepted. A
                    // null BarCodeDetail makes this comparison false and shows the error.
                    if (resDecObj.BarCodeDetail?.QRCodeType == QRCodeType.TRANSFER.type) {
                        // 訪問FISC app 或 FISC 官網 + 受款行本人
                        if (FISCApproveAppFactory.checkAppApprove(ctx) || resDecObj.BarCodeDetail.isTransfereeBankBelveRen()) {
                            // 前往FISC跨轉流程
                            goToInterTransfer(resDecObj.BarCodeDetail)
                        } else {
                            showErrQrcodeMsg()
                        }
                    } else {
                        showErrQrcodeMsg()
                    }
                } else {
                    // 看此條 barcode 是何種類型的 qrcode，並實作對應類型之 callback
                    resDecObj
                        .onForwardScan { onGetForwardScanInfo(barCode) }
                        .onOnlinePayment { toOnlinePayment(barCode) }
                        .onFISC { resObj ->
                            if (resObj.QRCodeType == QRCodeType.TRANSFER.type) {
                                // 訪問FISC app 或 FISC 官網 + 受款行本人
                                if (FISCApproveAppFactory.checkAppApprove(ctx) || resObj.isTransfereeBankBelveRen()) {
                                    // 前往FISC跨轉流程
                                    goToInterTransfer(resObj)
                                } else {
                                    showErrQrcodeMsg()
                                }
                            } else if (resObj.QRCodeType == QRCodeType.STORE.type) {
                                // FISC STORE codes are looked up as a store with the original
                                // barcode, not the parsed detail.
                                onGetForwardScanInfo(barCode)
                            } else {
                                showErrQrcodeMsg()
                            }
                        }
                        .onEBike { toEbike(resDecObj) }
                        .onSubscription { toSubscription(it) }
                        .onWebRedirect { resObj ->
                            val isValid = !resObj.RedirectUrl.isNullOrEmpty()

                            // Only null or empty RedirectUrl values show the error here.
                            if (isValid) {
                                toWebRedirect(resObj)
                            } else {
                                showErrQrcodeMsg()
                            }
                        }
                        .onError {
                            // Checked in order: an ebike Type goes to toEbike, then the
                            // unidentified return code opens the barcode as a web address, and
                            // anything else shows the error dialog.
                            if (it.Type == ResCheckBarcodeType.TYPE_EBIKE) {
                                toEbike(resDecObj)
                            } else if (it.RtnCode == ResCheckBarcodeType.ERROR_CODE_UNIDENTIFIED) {
                                handleUnknownBarcode(barCode)
                            } else {
                                showErrQrcodeMsg()
                            }
                        }
                }
            }

            /**
             * Accepts a response when the base check passes, when rtnCode is the unidentified
             * code, or when the raw JSON parses with Type equal to TYPE_EBIKE. For example, a
             * failing rtnCode with an ebike Type still returns true, so the ebike branch can be
             * reached.
             */
            override fun isResponseDataSuccess(
                resDecObj: BaseResponse,
                resJson: String
            ): Boolean {
                // 判斷無資料
                return if (super.isResponseDataSuccess(resDecObj, resJson) || resDecObj.rtnCode == ResCheckBarcodeType.ERROR_CODE_UNIDENTIFIED) {
                    true
                } else {
                    // Stays null unless parsing succeeds and the Type is ebike, so empty JSON or
                    // any other Type gives false.
                    var resDec: ResCheckBarcodeType? = null
                    try {
                        val parsed = if (resJson.isEmpty()) null else {
                            JsonUtil.newMoshi().adapter(ResCheckBarcodeType::class.java).fromJson(resJson)
                        }
                        if (parsed?.Type == ResCheckBarcodeType.TYPE_EBIKE) {
                            resDec = parsed
                        }
                        // 判斷有資料
                        if (resDec != null) {
                            true
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        // JSON轉物件失敗
                        logger.exceptionLog(e)
                        // A JSON parse failure is logged and the response is rejected.
                        false
                    }
                }
            }

            /**
             * Hides the progress dialog first. It then lets apiErrorPresenter show the error, and
             * its dismissal resets the fragment and restarts scanning.
             */
            override suspend fun onErrorConsume(t: Throwable): Boolean {
                mApiProcess.uiComponent.hideProgressDialog()
                apiErrorPresenter.handleError(t) { _, _ ->
                    fragment.setStartStatus()
                    (fragment as BaseScanFragment).startScan(false)
                }
                // Always returns true after handing the error off.
                return true
            }
        }
    }

    /**
     * 開始[EbikeActivity]，並將掃碼結果帶入
     * @param resDecObj Barcode掃描結果
     */
    internal fun toEbike(resDecObj: ResCheckBarcodeType) {
        // The whole type-check response is passed on, not only the barcode.
        EbikeActivity.startActivity(fragment = fragment, barcodeInfo = resDecObj)
    }

    /**
     * 開始[SubscribeActivity]，並將掃碼結果帶入
     * @param subscriptionData Barcode掃描結果
     */
    internal fun toSubscription(subscriptionData: String) {
        // Starts as the raw data, so if decoding throws, the undecoded string is opened. For
        // example, "a%20b+c" decodes to "a b c".
        var url = subscriptionData
        // decode subscriptionData
        try {
            url = URLDecoder.decode(subscriptionData, "UTF-8")
        } catch (e: Exception) { /* ignore */
        }
        SubscribeActivity.onStartActivity(fragment, url)
    }

    /**
     * 開啟指定連結
     * @param resDecObj Barcode掃描結果
     */
    internal fun toWebRedirect(resDecObj: WebRedirectResult) {
        // A null or blank URL returns without opening anything.
        val redirectUrl = resDecObj.RedirectUrl.takeIf { !it.isNullOrBlank() } ?: return

        // Runs in the fragment's lifecycleScope, so the conversion and navigation are cancelled if
        // that lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            // Shadows the outer value with the URL converted by WebViewUtil, and that converted
            // URL is what gets opened.
            val redirectUrl = WebViewUtil.webViewTransferUrl(ctx, redirectUrl)
            // Only the WebView type opens the in-app WebViewActivity. Browser and any unrecognized
            // value go through IntentUtil.openWebView.
            when (resDecObj.ExternalBrowser) {
                ExternalBrowser.Browser.type -> {
                    IntentUtil.openWebView(ctx, redirectUrl)
                }

                ExternalBrowser.WebView.type -> {
                    WebViewActivity.startActivity(fragment, "", redirectUrl)
                }

                else -> {
                    IntentUtil.openWebView(ctx, redirectUrl)
                }
            }
        }
    }

    /**
     * 開始線上支付
     * @param barCode Barcode掃描結果
     */
    internal fun toOnlinePayment(barCode: String) {
        // Passes the raw scanned string; parsing is left to OnlinePaymentActivity.
        OnlinePaymentActivity.startActivity(fragment = fragment, barCode = barCode)
    }

    /**
     * 處理無法識別的Barcode類型
     * 將掃碼結果帶入 [IntentUtil.openWebView] 開啟，關閉後執行 [BaseScanFragment.startScan]
     * @param barCode 未能識別的Barcode
     */
    internal fun handleUnknownBarcode(barCode: String) {
        // The unidentified barcode text itself is used as the URL, and both closing and cancelling
        // restart scanning.
        IntentUtil.openWebView(
            ctx = fragment.requireContext(),
            url = barCode,
            afterAction = {
                (fragment as BaseScanFragment).startScan(false)
            },
            cancelAction = {
                (fragment as BaseScanFragment).startScan(false)
            }
        )
    }

    /**
     * 查詢此條 barcode 的提供店家資訊
     * @param barCode 原始barCode
     */
    fun onGetForwardScanInfo(barCode: String) {
        // Progress handling is passed to launchProgress through uiComponent, instead of being
        // shown and hidden by hand as in onCheckBarcodeType.
        MainScope().launchProgress(
            mApiProcess.uiComponent
        ) {
            // 初始化 ApiProcess
            val api = mApiProcess.init()
            // 執行API
            mApiProcess.callApi(api, newApiCall_GetForwardScanInfo(), newApiCallback_GetForwardScanInfo(barCode))
        }
    }

    private fun newApiCall_GetForwardScanInfo(): CommonApiCall {
        return ForwardScanInfoApiCall()
    }

    private fun newApiCallback_GetForwardScanInfo(barCode: String): CommonApiCallback<ReqGetForwardScanInfo, ResGetForwardScanInfo> {
        // The callback gets the barcode and this presenter, so it can use the presenter's members
        // when the lookup returns.
        return ForwardScanInfoApiCallback(barCode, this)
    }
}

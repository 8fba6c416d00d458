/*
 * Runs the add-credit-card screen: it resets the form model, checks the entered card's issuing
 * bank, sends the add-card request and sends the user on to a 3-D verification web page or a
 * result screen. addCard awaits isCardCanBind inside a progress coroutine, and only when that
 * returns true does it pass the anonymous CommonApiCallback to NetworkApiProcess, whose
 * prepareReqData reads the form model. Card-image recognition runs separately: callUploadImageApi
 * starts UploadImageAction, and checkAllField writes the recognised values back into the model or
 * the activity's date setters. The click handlers only send tracking tags.
 */
package tw.com.belveren.core.paymentsetting.presenter

import androidx.lifecycle.lifecycleScope

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.ReqGetCreditCardIssuerBank
import tw.com.belveren.core.api.req.field.ReqParamUploadImage
import tw.com.belveren.core.api.req.model.ReqAddCreditCard
import tw.com.belveren.core.api.req.model.ReqUploadImage
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResAddCreditCard
import tw.com.belveren.core.api.res.model.ResUploadImage
import tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel
import tw.com.belveren.core.paymentsetting.view.AclAndCreditCardResultActivity
import tw.com.belveren.core.paymentsetting.view.CreditCardAddActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.OCRImageUtil
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.web.view.WebViewActivity

import v1.Beagle

/**
 * Holds the activity and the form model it shares with that activity; every alert, screen launch
 * and coroutine scope comes from mAddActivity.
 */
class PaymentSettingAddCreditCardPresenter(
    var mAddActivity: CreditCardAddActivity,
    var mModel: PaymentSettingAddCreditCardModel,
) {

    /**
     * Clears four fields and sets the default flag to false. The expiry month and year are not
     * touched here, so addCard's null check is what guards them.
     */
    fun init() {
        mModel.isDefault.set(false)
        mModel.alias.set("")
        mModel.authCode.set("")
        mModel.cardNo.set("")
    }

    fun addCard() {
        // The request goes out only when all five fields are non-null. isDefault is not checked
        // because init sets it to false, and prepareReqData relies on that with its !! calls.
        if (mModel.cardNo.get() == null || mModel.authExpireDateMM.get() == null || mModel.authExpireDateYY.get() == null || mModel.authCode.get() == null || mModel.alias.get() == null) {
        } else {
            val process = NetworkApiProcess(mAddActivity)
            mAddActivity.lifecycleScope.launchProgress(process.uiComponent) {
                // The issuer check must finish before the add call in the same coroutine, so the
                // add request is never sent after a false result.
                val isBankCodeAndTypeExists = isCardCanBind(process)
                if(isBankCodeAndTypeExists){
                    process.callApi(process.init(), this@PaymentSettingAddCreditCardPresenter.newApiCall_AddCreditCard(), this@PaymentSettingAddCreditCardPresenter.newApiCallback_AddCreditCard())
                }
            }
        }
        // This action tag is sent whether or not the request was started.
        tag(Beagle.ActionTag.A193)
    }

    /**
     * Returns true when the issuer lookup succeeds or the call itself fails, and false only when a
     * response arrives with a failing status. This decides whether addCard continues.
     */
    suspend fun isCardCanBind(apiProcess: NetworkApiProcess):Boolean {
        return withContext(Dispatchers.IO) {
            // Spaces are removed from the card number, so "4111 1111 1111 1111" is sent as
            // "4111111111111111".
            apiProcess.apiServiceGetter.getMember(mAddActivity).getCreditCardIssuerBank(
                ReqGetCreditCardIssuerBank(
                    mModel.cardNo.get()!!.replace(" ", "")
                )
            ).map { resDecObj ->
                if (resDecObj.isSuccess()){
                    // A missing bind history, or a false lookup, counts as no duplicate. A null
                    // bankCode is looked up as an empty string.
                    val isBankCodeAndTypeExists = PrefsDataSource.getBindToolHistory()?.isBankCodeAndTypeExists(resDecObj.bankCode?:"",2)?:false
                    if (isBankCodeAndTypeExists){
                        AlertUtil.show(mAddActivity,
                            mAddActivity.getString(R.string.belveren_sdk_default_alert_title),
                            mAddActivity.getString(R.string.text_inter_message_duplicate_bind_tool),
                            { _, _ ->},
                            mAddActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                        )
                    }
                    // The duplicate alert is only informative: success still returns true, so the
                    // add request follows.
                    return@withContext true
                }

                // A non-success response goes to the shared error presenter with a no-op listener.
                // The false result stops addCard before the add call.
                apiProcess.apiErrorPresenter.onResRtnCodeException({ _, _ ->  }, resDecObj)
                return@withContext false
            // a failed request does not block binding
            }.getOrDefault(true)
        }
    }

    private fun newApiCall_AddCreditCard(): CommonApiCall {
        return AddCreditCardApiCall()
    }

    private fun newApiCallback_AddCreditCard(): CommonApiCallback<ReqAddCreditCard, ResAddCreditCard> {
        return object : CommonApiCallback<ReqAddCreditCard, ResAddCreditCard>() {
            override fun getResDataClass(): Class<ResAddCreditCard> {
                return ResAddCreditCard::class.java
            }

            override suspend fun prepareReqData(): ReqAddCreditCard {
                // The card number loses its spaces here as well, matching the issuer lookup.
                return ReqAddCreditCard(mModel.cardNo.get()!!.replace( " ", ""), mModel.authExpireDateMM.get()!!, mModel.authExpireDateYY.get()!!, mModel.authCode.get()!!, mModel.alias.get()!!, mModel.isDefault.get()!!)
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResAddCreditCard) {
                // A null or non-zero IsThreeDVerify takes the verification path. The web page
                // opens, and the add screen closes, only when ThreeDURL is also present. Otherwise
                // nothing happens.
                if (resDecObj.IsThreeDVerify == null || resDecObj.IsThreeDVerify != 0) {
                    if (resDecObj.ThreeDURL != null) {
                        val string =
                            mAddActivity.resources.getString(R.string.belveren_sdk_payment_setting_add_card_otp_title)
                        WebViewActivity.onStartActivity(
                            mAddActivity,
                            string,
                            resDecObj.ThreeDURL.toString()
                        )
                        mAddActivity.finish()
                    }
                } else {
                    // Only zero reaches this branch, so the !! below cannot fail. A bank short
                    // name "ABC" and Card4No "1234" are shown as "ABC 1234".
                    AclAndCreditCardResultActivity.onStartActivity(
                        mAddActivity,
                        resDecObj.BankShortName + " " + resDecObj.Card4No,
                        AclAndCreditCardResultActivity.TYPE_CREDIT_CARD,
                        resDecObj.IsThreeDVerify!!
                    )
                }
            }

            /**
             * Every ResRtnCodeException is consumed here with an alert and returns true. Other
             * errors fall back to the base handling.
             */
            override suspend fun onErrorConsume(e: Throwable): Boolean {
                if (e is ResRtnCodeException) {
                    val resDecObj: BaseResponse = e.responseData
                    when (resDecObj.rtnCode) {
                        // The two listed codes and the fallback differ only in the alert title.
                        // Each message is built as rtnMsg followed by the code in parentheses, for
                        // example "Declined(14000008)".
                        14000002 -> {
                            AlertUtil.show(
                                mAddActivity,
                                mAddActivity.getString(R.string.belveren_sdk_default_alert_title_set_fail),
                                resDecObj.rtnMsg + "(" + resDecObj.rtnCode + ")",
                                { _, _ -> },
                                mAddActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                            return true
                        }
                        14000008 -> {
                            AlertUtil.show(
                                mAddActivity,
                                mAddActivity.getString(R.string.belveren_sdk_payment_setting_add_card_add_fail),
                                resDecObj.rtnMsg + "(" + resDecObj.rtnCode + ")",
                                { _, _ -> },
                                mAddActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                            return true
                        }
                        else -> {
                            AlertUtil.show(
                                mAddActivity,
                                mAddActivity.getString(R.string.belveren_sdk_payment_add_card_btn_api_error_title),
                                resDecObj.rtnMsg + "(" + resDecObj.rtnCode + ")",
                                { _, _ -> },
                                mAddActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                            return true
                        }
                    }
                } else {
                    return super.onErrorConsume(e)
                }
            }
        }
    }

    // 上傳並辨識圖片
    fun callUploadImageApi(img1: ByteArray) {
        val process: NetworkApiProcess = NetworkApiProcess(mAddActivity)
        // A new MainScope is created on each call rather than using the activity's lifecycleScope,
        // so this work is not tied to the activity's lifecycle the way addCard's is.
        MainScope().launchProgress(process.uiComponent) {
            // The action receives the process, this presenter and the running coroutine scope.
            UploadImageAction(process, this@PaymentSettingAddCreditCardPresenter, img1).invoke(this)
        }
    }

    // ====================== Upload Service API ======================

    /**
     * 上傳圖片API
     *
     * @return SpecialApiCall
     */
    internal fun newApiCall_UploadImage(): SpecialApiCall<ReqParamUploadImage> {
        // Returns a new call object each time, so no request state is shared between uploads.
        return UploadImageApiCall()
    }

    /**
     * 上傳圖片API
     *
     * @param img1 首圖
     * @param img2 尾圖
     * @return SpecialApiCallback
     */
    internal fun newApiCallback_UploadImage(
        imgType: Int,
        img1: ByteArray,
        img2: ByteArray
    ): SpecialApiCallback<ReqParamUploadImage, ReqUploadImage, ResUploadImage> {
        // Passes the arguments in a different order (img1, img2, imgType) and adds the presenter
        // so the callback can call back into it.
        return UploadImageApiCallback(
            img1,
            img2,
            imgType,
            this
        )
    }

    // 檢查所有欄位
    internal fun checkAllField(resDecObj: ResUploadImage) {
        // When recognition fails overall, only the retake alert with the third listener is shown
        // and no field changes.
        val card = OCRImageUtil.creditCard(resDecObj.ImgInfo)
        if (card.check) {
            if (card.cardNo != null) {
                // A number shorter than 16 characters still overwrites the field. For example, a
                // 15-character result raises the retake alert and also fills the form.
                if (card.cardNo.toString().length < 16) {
                    AlertUtil.showRefund(
                        mAddActivity,
                        mAddActivity.getString(R.string.belveren_sdk_default_no_OCR),
                        mAddActivity.getString(R.string.belveren_sdk_default_recamera),
                        CheckAllFieldListener1()
                    )
                }
                mModel.cardNo.set(card.cardNo)
            } else {
                // 沒抓到資料則不清空原本填入資料
                AlertUtil.showRefund(
                    mAddActivity,
                    mAddActivity.getString(R.string.belveren_sdk_default_no_OCR),
                    mAddActivity.getString(R.string.belveren_sdk_default_recamera),
                    CheckAllFieldListener2()
                )
            }
            // The month and year are applied separately from the card number, so they can be
            // filled even when no number was recognised.
            if (card.authExpireDateMM != null) {
                LogUtil.log("authExpireDateMM:" + card.authExpireDateMM)
                mAddActivity.setDefaultDateMM(card.authExpireDateMM!!)
            }
            if (card.authExpireDateYY != null) {
                LogUtil.log("authExpireDateYY:" + card.authExpireDateYY)
                mAddActivity.setDefaultDateYY(card.authExpireDateYY!!)
            }
        } else {
            AlertUtil.showRefund(
                mAddActivity,
                mAddActivity.getString(R.string.belveren_sdk_default_no_OCR),
                mAddActivity.getString(R.string.belveren_sdk_default_recamera),
                CheckAllFieldListener3()
            )
        }
    }

    // =========== click to consume ===========

    fun onClickAlias() {
        // Each click handler sends one action tag and one event tag and changes nothing else.
        tag(Beagle.ActionTag.A2100)
        tag(Beagle.EventTag.E2057)
    }

    fun onClickCardNo() {
        tag(Beagle.ActionTag.A2102)
        tag(Beagle.EventTag.E2058)
    }

    fun onClickDue() {
        tag(Beagle.ActionTag.A2103)
        tag(Beagle.EventTag.E2059)
    }

    fun onClickAuthCode() {
        tag(Beagle.ActionTag.A2104)
        tag(Beagle.EventTag.E2060)
    }
}

/*
 * Handles the card-edit screen's two requests: one saves a card's new expiry month and year, auth
 * code and alias, and the other saves only a new alias. Each public entry point builds a
 * NetworkApiProcess on the activity and starts a coroutine on the main scope with a progress
 * indicator. It then passes a request sender (CommonApiCall) and a request/response handler
 * (CommonApiCallback) to callApi. The handler builds its request from the shared model when
 * prepareReqData runs, so the model must be filled in first. The result is a success dialog, a 3-D
 * verification web page, or a closed activity.
 */
package tw.com.belveren.core.paymentsetting.presenter

import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.CommonApiChain
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqEditCreditCard
import tw.com.belveren.core.api.req.model.ReqSetCreditCardAlias
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResEditCreditCard
import tw.com.belveren.core.paymentsetting.model.PaymentSettingEditCreditCardModel
import tw.com.belveren.core.paymentsetting.view.CreditCardEditActivity
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.status.StatusType
import tw.com.belveren.core.util.status.fragment.StatusDialogFragment
import tw.com.belveren.core.web.view.WebViewActivity

internal class PaymentSettingEditCreditCardPresenter(
    var mEditActivity: CreditCardEditActivity,
    var mModel: PaymentSettingEditCreditCardModel
) {
    /**
     * Returns at once, because the request runs inside the launched coroutine rather than on the
     * caller's stack.
     */
    fun onEditCreditCard() {
        val apiProcess = NetworkApiProcess(mEditActivity)
        // The card's auth code is sensitive, so its value is not written to the log.
        LogUtil.log("信用卡", "AuthCode = ****")
        // MainScope runs the block on the main dispatcher, so the callbacks below can touch the
        // activity and its fragment manager directly.
        MainScope().launchProgress(apiProcess.uiComponent) {
            val apiCall: CommonApiCall = newApiCall_EditCreditCard()
            val apiCallback: CommonApiCallback<ReqEditCreditCard, ResEditCreditCard> = newApiCallback_EditCreditCard()
            apiProcess.callApi(apiProcess.init(), apiCall, apiCallback)
        }
    }

    private fun newApiCall_EditCreditCard(): CommonApiCall {
        return object : CommonApiCall() {
            /**
             * Sends reqParams.data and reqHeaders, both inherited from CommonApiCall, to the
             * member service's editCreditCard endpoint, so both must be set before exec runs.
             */
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).editCreditCard(
                    reqParams.data,
                    reqHeaders
                )
            }
        }
    }

    private fun newApiCallback_EditCreditCard(): CommonApiCallback<ReqEditCreditCard, ResEditCreditCard> {
        return object : CommonApiCallback<ReqEditCreditCard, ResEditCreditCard>() {
            /**
             * Each !! throws NullPointerException if its model field is still null, so the card
             * ID, both expiry parts, the auth code and the alias must all be set, even when only
             * the date changed.
             */
            override suspend fun prepareReqData(): ReqEditCreditCard {
                return ReqEditCreditCard(
                    CardID = mModel.cardID.get()!!,
                    AuthExpireDateMM = mModel.authExpireDateMM.get()!!,
                    AuthExpireDateYY = mModel.authExpireDateYY.get()!!,
                    AuthCode = mModel.authCode.get()!!,
                    Alias = mModel.alias.get()!!
                )
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResEditCreditCard) {
                // A flag of 0 means no extra step, so the success dialog is shown and the screen
                // stays open. Any other value, for example 1, sends the user to the 3-D
                // verification page.
                if (resDecObj.isThreeDVerify == 0) {
                    showEditExpireDataSuccessDialog()
                } else {
                    // With a nonzero flag and a null threeDURL, nothing happens: no dialog, no
                    // navigation, and the activity stays open.
                    resDecObj.threeDURL?.let { url ->
                        WebViewActivity.onStartActivity(
                            mEditActivity,
                            mEditActivity.resources.getString(tw.com.belveren.core.R.string.belveren_sdk_payment_setting_add_card_otp_title),
                            url
                        )
                        // The edit screen is closed only after the verification page has been
                        // started, so the user lands on the web page.
                        mEditActivity.finish()
                    }
                }
            }

            /**
             * Names the class the callback decodes the response data into, which must match the
             * type given to onResponseDataSuccess.
             */
            override fun getResDataClass(): Class<ResEditCreditCard> {
                return ResEditCreditCard::class.java
            }
        }
    }

    /**
     * Shows the success status dialog under the shared StatusDialogFragment tag on the activity's
     * fragment manager. The activity is not finished here, unlike the alias path.
     */
    private fun showEditExpireDataSuccessDialog() {
        val tag = StatusDialogFragment.FRAGMENT_TAG_NAME
        val dialog = StatusDialogFragment.newInstance(
            StatusType.Success,
            mEditActivity.getString(tw.com.belveren.core.R.string.belveren_sdk_payment_setting_edit_card_date_success)
        )

        val fragmentManager = mEditActivity.supportFragmentManager
        dialog.show(fragmentManager, tag, 1)
    }

    /**
     * Follows the same flow as onEditCreditCard but sends only the alias and card ID. Unlike the
     * auth code, the alias is logged in full.
     */
    fun onSetCreditCardAlias() {
        val apiProcess = NetworkApiProcess(mEditActivity)
        LogUtil.log("信用卡", "Alias = ${mModel.alias.get()}")
        MainScope().launchProgress(apiProcess.uiComponent) {
            val apiCall: CommonApiCall = newApiCall_SetCreditCardAlias()
            val apiCallback: CommonApiCallback<ReqSetCreditCardAlias, BaseResponse> = newApiCallback_SetCreditCardAlias()
            apiProcess.callApi(apiProcess.init(), apiCall, apiCallback)
        }
    }

    private fun newApiCall_SetCreditCardAlias(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                // Posts the prepared data and headers to the member service's setCreditCardAlias
                // endpoint.
                return apiServiceGetter.getMember(ctx).setCreditCardAlias(
                    reqParams.data,
                    reqHeaders
                )
            }
        }
    }

    private fun newApiCallback_SetCreditCardAlias(): CommonApiCallback<ReqSetCreditCardAlias, BaseResponse> {
        return object : CommonApiCallback<ReqSetCreditCardAlias, BaseResponse>() {
            /**
             * Both fields must be non-null, or !! throws before anything is sent.
             */
            override suspend fun prepareReqData(): ReqSetCreditCardAlias {
                return ReqSetCreditCardAlias(
                    Alias = mModel.alias.get()!!,
                    CardID = mModel.cardID.get()!!
                )
            }

            /**
             * Any successful response closes the edit screen, and the response body is not read.
             */
            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
                mEditActivity.finish()
            }

            override fun getResDataClass(): Class<BaseResponse> {
                return BaseResponse::class.java
            }
        }
    }
}

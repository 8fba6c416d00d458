/*
 * Drives a bank-account linking screen that collects a birthday, a bank account number and an
 * image verification code. funGetVerifyCode fetches a verification image, shows it on the activity
 * and stores its ID in the shared model. funCheckVerifyCode later sends that stored ID with the
 * user's inputs, so a successful image fetch must come first. A passed check opens
 * AclInfoCheckActivity with forwarded extras and closes this screen, while a rejected check
 * fetches a new image and shows the error. Picking a birthday writes formatted values into the
 * model, and the small methods at the end only emit tracking tags.
 */
package tw.com.belveren.core.paymentsetting.presenter

import com.bigkoo.pickerview.listener.OnTimeSelectListener

import android.content.Intent
import android.view.View
import com.belveren.trackingsdk.tag
import java.util.Calendar
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqCheckVerifyCode
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResCheckVerifyCode
import tw.com.belveren.core.api.res.model.ResGetVerifyCode
import tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoModel
import tw.com.belveren.core.paymentsetting.view.AclAccountBirthdayInfoActivity
import tw.com.belveren.core.paymentsetting.view.AclInfoCheckActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.DatePickerUtil
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import v1.Beagle

/**
 * Ties one activity to one model: the API callbacks and the date picker read the activity's views
 * and intent, and write results into the model's observable fields.
 */
class AccountLinkBankInfoPresenter(var mActivity : AclAccountBirthdayInfoActivity, var mModel : AccountLinkBankInfoModel) {

    fun init(){

        // Shows the input prompt as the birthday text until setBirthDay overwrites it with a
        // picked date.
        mModel.txtbirthDay.set(mActivity.getString(R.string.belveren_sdk_payment_setting_info_bth_input))

    }

    /**
     * Bth is sent as BirthDay. The image ID comes from the model rather than a parameter, and the
     * !! and toLong() expect a numeric value saved there by an earlier funGetVerifyCode.
     */
    fun funCheckVerifyCode(Bth: String,BankAccount :String, VerifyCode : String){
        tag(Beagle.ActionTag.A2189)
        NetworkApiProcess(mActivity).run {
            // Each call starts a new MainScope coroutine through launchProgress, passing the
            // uiComponent of this NetworkApiProcess.
            MainScope().launchProgress(uiComponent = uiComponent) {
                val apiInstance = init()
                callApi(
                    apiInstance,
                    newApiCall_CheckVerifyCode(),
                    newApiCallback_CheckVerifyCode(Bth, BankAccount, VerifyCode, mModel.verifyImgID.get()!!.toLong())
                )
            }
        }

    }

    fun funGetVerifyCode(){
        tag(Beagle.ActionTag.A179)
        tag(Beagle.EventTag.E2046)
        NetworkApiProcess(mActivity).run {
            MainScope().launchProgress(uiComponent = uiComponent) {
                val apiInstance = init()
                callApi(
                    apiInstance,
                    newApiCall_GetVerifyCode(),
                    newApiCallback_GetVerifyCode()
                )
            }
        }
    }

    private fun newApiCall_GetVerifyCode(): CommonApiCall = object : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            // The body and headers come from the base call's reqParams and reqHeaders, which are
            // filled from the callback's prepareReqData.
            return apiServiceGetter.getMember(ctx).getVerifyCode(reqParams.data, reqHeaders)
        }
    }

    private fun newApiCallback_GetVerifyCode(): CommonApiCallback<BaseRequest, ResGetVerifyCode> = object : CommonApiCallback<BaseRequest, ResGetVerifyCode>() {

        override suspend fun prepareReqData(): BaseRequest {
            // The request carries no fields of its own, so a default BaseRequest is enough.
            return BaseRequest()
        }

        override suspend fun onResponseDataSuccess(resDecObj: ResGetVerifyCode) {
            LogUtil.log("付款設定", "VerifyImg = ${resDecObj.VerifyImg}")
            LogUtil.log("付款設定", "VerifyImgID = ${resDecObj.VerifyImgID}")
            mActivity.setFrontImage(resDecObj.VerifyImg)
            // The ID is kept as a String in the model; funCheckVerifyCode turns it back into a
            // Long for the request.
            mModel.verifyImgID.set(resDecObj.VerifyImgID.toString())
        }

        override fun getResDataClass(): Class<ResGetVerifyCode> {
            return ResGetVerifyCode::class.java
        }
    }

    private fun newApiCall_CheckVerifyCode(): CommonApiCall = object : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            return apiServiceGetter.getMember(ctx).checkVerifyCode(reqParams.data, reqHeaders)
        }
    }


    private fun newApiCallback_CheckVerifyCode(BirthDay: String,BankAccount :String, VerifyCode : String,VerifyImgID : Long): CommonApiCallback<ReqCheckVerifyCode, ResCheckVerifyCode> = object : CommonApiCallback<ReqCheckVerifyCode, ResCheckVerifyCode>() {


        override suspend fun prepareReqData(): ReqCheckVerifyCode {
            // BankAuthType is sent as the same constant on every check, and the other four values
            // come straight from the caller and the stored image ID.
            return ReqCheckVerifyCode(
                BirthDay =BirthDay,
                BankAccount = BankAccount,
                VerifyCode = VerifyCode,
                VerifyImgID = VerifyImgID,
                BankAuthType = "1"
            )
        }

        override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyCode) {
            val intent = Intent(mActivity, AclInfoCheckActivity::class.java)
            // The account value passed on is the one in the response, not the BankAccount
            // argument.
            intent.putExtra("ACLAccountID",resDecObj.BankAccount)
            intent.putExtra("BirthDay",BirthDay)
            // BANKCODE and BindBankCode are copied unchanged from the intent that opened this
            // activity.
            intent.putExtra("BANKCODE",mActivity.intent.getStringExtra("BANKCODE"))
            intent.putExtra("BindBankCode",mActivity.intent.getStringArrayListExtra("BindBankCode"))
            mActivity.startActivityForResult(intent, 100)
            // Finishing right after the start removes this screen from the back stack.
            mActivity.finish()

        }

        // Only ResRtnCodeException is handled here; every other throwable goes to the base
        // handler.
        override suspend fun onErrorConsume(e: Throwable): Boolean {
            return when (e) {
                is ResRtnCodeException -> {
                    // Every rejected check requests a new image, so the next attempt carries a new
                    // image ID.
                    funGetVerifyCode()
                    // One return code shows its message in the verify-code error area and another
                    // in the txterror1 area that setBirthDay hides. Any other code gets an alert
                    // with the code appended, for example "msg(123)".
                    when (e.responseData.rtnCode) {
                        10101957 -> mActivity.setVerifyErrorVISIBLE(e.responseData.rtnMsg)
                        10101955 -> mActivity.setTxterror1VISIBLE(e.responseData.rtnMsg)
                        else -> {
                            val title = mActivity.getString(R.string.belveren_sdk_default_alert_title)
                            val msg = "${e.responseData.rtnMsg}(${e.responseData.rtnCode})"
                            val positive = mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            AlertUtil.show(
                                context = mActivity,
                                message = msg,
                                title = title,
                                positiveButtonName = positive,
                                listenerPositiveButton = { dialog, btnType -> }
                            )
                        }
                    }
                    // Returning true marks the error as handled here.
                    true
                }

                else -> super.onErrorConsume(e)
            }
        }

        override fun getResDataClass(): Class<ResCheckVerifyCode> {
            return ResCheckVerifyCode::class.java
        }
    }


    fun birthDayLayoutOnClick() {
        tag(Beagle.ActionTag.A2187)
        // The picker is limited to the range from birthDayStartDate to birthDayEndDate, and
        // cancelling does nothing.
        DatePickerUtil.showADDatePickerDialog(
            context = mActivity,
            timeSelectListener = OnTimeSelectListener { date, triggerBtnType ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                val adYear = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so picking March gives 2 and month becomes 3.
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                LogUtil.log("adYear:${adYear} month:${month} day:${day}")

                setBirthDay(adYear, month, day)
                tag(Beagle.EventTag.E2080)
            },
            listenerCancelButton = View.OnClickListener { },
            startDate = birthDayStartDate(),
            endDate = birthDayEndDate()
        )
    }

    /**
     * For 1990, 3, 5 this stores "1990/03/05" in both txtbirthDay and birthDayByAD, and 1990, 3
     * and 5 in the separate year, month and day fields.
     */
    private fun setBirthDay(adYear: Int, month: Int, day: Int) {
        val formatRoc = mActivity.getString(R.string.belveren_sdk_roc_date_format)
        // This ROC-formatted string is only logged and is not written to the model.
        val birthDay = String.format(formatRoc, DateTimeUtil.ADYear2ROCYear(adYear), month, day)

        val formatAD = String.format("%04d/%02d/%02d", adYear, month, day)


        mModel.txtbirthDay.set(formatAD)
        mModel.birthDayByAD.set(formatAD)
        mModel.birthDayYY.set(adYear)
        mModel.birthDayMM.set(month)
        mModel.birthDayDD.set(day)
        LogUtil.log("中信", "birthDay = $birthDay")
        val format = String.format("%04d/%02d/%02d", adYear, month, day)
        LogUtil.log("中信", "format = $format")

        // Clears the error field that one check return code shows, then calls FieldCheck so the
        // activity re-evaluates its inputs with the new date.
        mActivity.setTxterror1GONE()
        mActivity.FieldCheck()
    }

    fun birthDayStartDate(): Calendar {
        // The earliest date offered by the picker comes from DateTimeUtil.getRocFirstYear.
        return DateTimeUtil.getRocFirstYear()
    }

    fun birthDayEndDate(): Calendar {
        // The latest date offered by the picker comes from DateTimeUtil.getAge7.
        return DateTimeUtil.getAge7()
    }

    fun setAccountFocusTag(){
        tag(Beagle.EventTag.E2081)
        tag(Beagle.ActionTag.A2074)
    }

    fun setCheckClickTag(){
        tag(Beagle.ActionTag.A2188)
    }

    fun setCheckedEventTag(isChecked : Boolean){
        // Each checkbox state emits its own pair of event tags.
        if(isChecked){
            tag(Beagle.EventTag.E2085)
            tag(Beagle.EventTag.E88)
        }else{
            tag(Beagle.EventTag.E87)
            tag(Beagle.EventTag.E2043)
        }
    }

    fun onVerifyFocused(){
        tag(Beagle.EventTag.E2083)
    }

    fun onAccountError(){
        tag(Beagle.EventTag.E2082)
    }

    fun onVerifyCodeError(){
        tag(Beagle.EventTag.E2084)
    }
}

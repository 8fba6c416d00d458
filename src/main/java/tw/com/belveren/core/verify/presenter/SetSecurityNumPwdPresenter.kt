/*
 * Drives the security number-password screen. It checks the first entry as it is typed and checks
 * that the second entry matches it. On confirm it sends the change request, and for first-time and
 * mature setups it then sends a verify-status request. Check results become hint text in the
 * model, while focus, enabling and completion go through ViewI. If nothing throws, the success
 * step stamps the verify time, updates prefs by set type and notifies the view.
 */
package tw.com.belveren.core.verify.presenter

import android.content.Context
import android.view.View

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.MainScope

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqChangeSecurityPwd
import tw.com.belveren.core.api.res.model.ResChangeSecurityPwd
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.verify.SetSecurityNumPwdType
import tw.com.belveren.core.verify.VerifyUtil
import tw.com.belveren.core.verify.model.SetSecurityNumPwdModel

import v1.Beagle

class SetSecurityNumPwdPresenter(
    private val model: SetSecurityNumPwdModel,
    private val view:ViewI,
    val setType : SetSecurityNumPwdType,
    private val regExpGod: RegExpGod,
    private val apiProcess: NetworkApiProcess,
    val prefs: PrefsDataSource,
    private val ctx : Context,
){

    interface ViewI{
        val fieldNumPwdValue:String

        val fieldNumPwdAgainValue:String

        fun hideSoftKeyboard()

        fun focusOnFieldNumPwdAgain()

        fun enableFieldNumPwdAgain(isEnable:Boolean)

        fun onSetSecurityNumPwdOk()
    }

    /**
     * Built from the same RegExpGod that supplies the hint texts below.
     */
    private val checkFieldUtil = FieldCheckUtil(regExpGod)


    /**
     * A valid entry clears the hint, then enables and focuses the second field, and returns before
     * the E47 tag; only failures reach the tag.
     */
    fun onFieldNumPwdTextChanged(pwd:String) {
        val errType = checkFieldUtil.checkWithRtnErr(FieldType.SecurityPassword, pwd)
        if(errType.isOk){
            model.numPwdHint.set("")
            view.enableFieldNumPwdAgain(true)
            view.focusOnFieldNumPwdAgain()
            return
        }

        // Codes 1 and 2 take hints from RegExpGod and code 3 takes a string resource; any other
        // code clears the hint.
        when(errType.errorType){
            2 -> model.numPwdHint.set(regExpGod.getRegexHint("RegexHint013"))

            3 -> {
                val errMsg = ctx.getString(R.string.belveren_sdk_check_keyin_field_security_password_same_numbers)
                model.numPwdHint.set(errMsg)
            }

            1 -> model.numPwdHint.set(regExpGod.getRegexHint("RegexHint008"))


            else-> model.numPwdHint.set("")
        }

        tag(Beagle.EventTag.E47)
    }

    /**
     * Sets or clears the second field's hint and returns whether both values match; only a
     * mismatch logs E48.
     */
    private fun check2PwdSame(pwd:String, pwdAgain:String):Boolean{
        val ok = FieldCheckUtil.comparedField(pwd, pwdAgain)
        if(ok){
            model.numPwdAgainHint.set("")
        }else{
            val errMsg = ctx.getString(R.string.belveren_sdk_reset_security_num_pwd_error_not_the_same)
            model.numPwdAgainHint.set(errMsg)
            tag(Beagle.EventTag.E48)
        }
        return ok
    }

    fun onFieldNumPwdAgainTextChanged(pwdAgain:String){
        // The result is dropped here, and onConfirm does not repeat this check before sending.
        check2PwdSame(view.fieldNumPwdValue, pwdAgain)
    }

    fun onConfirm(){
        // Both values are read before the coroutine starts, so later edits do not change what is
        // sent.
        val numPwd = view.fieldNumPwdValue
        val numPwdAgain = view.fieldNumPwdAgainValue

        MainScope().launchProgress(apiProcess.uiComponent) {
            var ok = true
            try{
                val api = apiProcess.init()
                // Maps the screen type to the server's numeric set type, for example Reset sends 4
                // and Forget sends 2.
                val setPwdType = when(setType){
                    SetSecurityNumPwdType.First -> 1
                    SetSecurityNumPwdType.Reset -> 4
                    SetSecurityNumPwdType.Mature -> 3
                    SetSecurityNumPwdType.Forget -> 2
                }
                apiProcess.callApi(api,  newApiCall_ChangeSecurityPwd(), newApiCallback_ChangeSecurityPwd(
                    numPwd,
                    numPwdAgain,
                    setPwdType,
                    prefs.getUserInfoToken(),
                    when(setType){
                        // First and Mature mark this call ApiCallBehavior.First because a
                        // verify-status call marked Last follows it; the other types make this
                        // single call with OnlyOne.
                        SetSecurityNumPwdType.First,
                        SetSecurityNumPwdType.Mature->
                            ApiCallBehavior.First

                        else-> ApiCallBehavior.OnlyOne
                    }
                    )
                )

                // Reached only if callApi did not throw, so the status request always comes after
                // the change request.
                when(setType){
                    SetSecurityNumPwdType.First,
                    SetSecurityNumPwdType.Mature->{
                        val api = CheckVerifyStatusApi(apiProcess, newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last))
                        api.exec()
                    }

                    else-> {}
                }

            }catch (e:Exception){
                // An exception from init, the change call or the status request leaves ok false,
                // and the success step is skipped.
                ok = false
            }
            if(ok) onSetSecurityNumPwdOk()

        }

        tag(Beagle.ActionTag.A80)
    }


    private fun onSetSecurityNumPwdOk(){

        // The verify timestamp is set for every type; Forget also clears the too-many-failures
        // flag, and First also marks login verification.
        VerifyUtil.setVerifySecurityTimestamp(prefs)

        when(setType){
            SetSecurityNumPwdType.Forget->{
                prefs.setSecurityFailTooManyTimes(false)
            }

            SetSecurityNumPwdType.First->{
                VerifyUtil.setLoginVerifySecurity(prefs)
            }

            else->{}
        }


        view.onSetSecurityNumPwdOk()
    }



    /**
     * Only gaining focus is tagged, E45 for the first field and E46 for the second; losing focus
     * does nothing.
     */
    fun onFocusChange(view: View, isFocus: Boolean){

        if(isFocus){

            when(view.id){
                R.id.nkpl_security_pwd->{
                    tag(Beagle.EventTag.E45)
                }

                R.id.nkpl_security_pwd_again->{
                    tag(Beagle.EventTag.E46)
                }
            }
        }
    }

    private fun newApiCall_ChangeSecurityPwd(): CommonApiCall = ChangeSecurityPwdApiCall()

    /**
     * Passes this presenter so the callback can reach prefs when handling a 401.
     */
    private fun newApiCallback_ChangeSecurityPwd(
        pwd:String,
        pwdAgain:String,
        setPwdType:Int,
        appToken:String,
        apiCallBehavior: ApiCallBehavior,
    ): CommonApiCallback<ReqChangeSecurityPwd, ResChangeSecurityPwd> =
        ChangeSecurityPwdApiCallback(apiCallBehavior, pwd, pwdAgain, setPwdType, appToken, this)

    /**
     * Passes this presenter so the callback can save the status JSON into prefs.
     */
    private fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> =
        CheckVerifyStatusApiCallback(apiCallBehavior, this)

}

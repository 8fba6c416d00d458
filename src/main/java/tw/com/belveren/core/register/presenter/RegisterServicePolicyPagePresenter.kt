/*
 * Drives the service-policy page of the register flow. setBundle picks the term to show from the
 * shared view model's term list and stores it in the model. callGetMemberTerms later reads that
 * term to request its text. onDetermine uses it to mark the matching entry as checked before
 * leaving the page. Title setup and the API start run in native code.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle

import com.appGuard.andJni.JniLib1708582744
import com.belveren.trackingsdk.tag

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.register.LoginRegisterInterface
import tw.com.belveren.core.register.fragment.RegisterServicePolicyPageFragment
import tw.com.belveren.core.register.model.RegisterServicePolicyPageModel
import tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel

import v1.Beagle

class RegisterServicePolicyPagePresenter(
    var mModel: RegisterServicePolicyPageModel,
    var mFragment: RegisterServicePolicyPageFragment,
    var mInterface: LoginRegisterInterface,
    var loginRegisterViewModel: LoginRegisterViewModel
) {
    fun init() {
        setTitle()
    }

    fun initCallApi() {
        // Implemented in native code
        JniLib1708582744.cV(this, 4304)
    }

    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            // Bundle.getInt returns 0 when the key is absent, so a term whose TermsType is 0 would
            // then be chosen.
            val termsType = it.getInt("FIELD_TERMSTYPE")
            // If several terms share the type, the last match wins; if none match, mModel.term
            // keeps its previous value.
            loginRegisterViewModel.termsObservableArrayList.forEach { term ->
                if (term.get()?.TermsType == termsType) {
                    mModel.term = term.get()!!
                }
            }
        }
    }

    fun setTitle() {
        // Implemented in native code
        JniLib1708582744.cV(this, 4309)
    }

    fun onDetermine() {
        tag(Beagle.ActionTag.A78)
        // termsCheckedList is indexed by positions in termsObservableArrayList, so both lists must
        // have the same order and length.
        loginRegisterViewModel.termsObservableArrayList.forEachIndexed { index, term ->
            if (mModel.term.TermsType == term.get()?.TermsType) {
                loginRegisterViewModel.termsCheckedList[index].set(true)
            }
        }
        // The page is left only after the checked flags are set.
        mFragment.backEvent()
    }

    /**
     * callGetMemberTerms uses these factories, and the callback is tied to this presenter.
     */
    fun newApiCall_GetMemberTerms(): CommonApiCall = GetMemberTermsApiCall()

    fun newApiCallback_GetMemberTerms(termsType: Int): CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms> =
        GetMemberTermsApiCallback(termsType, this)
}

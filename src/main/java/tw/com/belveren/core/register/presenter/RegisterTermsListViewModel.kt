/*
 * Drives the registration terms page. init keeps the activity-wide LoginRegisterViewModel and,
 * unless a term slot is already filled, fetches the registration terms in one call; it hands them
 * to that shared model, or fires verifyFail if the call fails. A tap on a row records that term's
 * type and fires one of three click events. onDetermine posts the cellphone read by setBundle to
 * the shared registerSMSVerify event, which LoginRegisterActivity observes to open the SMS page.
 * init must run before onClickTermsItem and onDetermine, because both read the lateinit shared
 * model.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.fragment.RegisterTermsListFragment
import tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent

/**
 * The registration terms list: loads the terms to agree to, opens one when tapped, and once the
 * required ones are checked hands the cellphone on to the registration SMS page.
 */
class RegisterTermsListViewModel : BaseViewModel(BaseRepository()) {

    /**
     * Fired by onClickTermsItem for row 0, row 1 and any other row, in that order.
     */
    val terms1Click = SingleLiveEvent<Unit>()
    val terms2Click = SingleLiveEvent<Unit>()
    val terms3Click = SingleLiveEvent<Unit>()
    val memberPrivacyClick = SingleLiveEvent<Unit>()
    val selfCheckNegative = SingleLiveEvent<Unit>()
    /** The terms could not be loaded. */
    val verifyFail = SingleLiveEvent<Unit>()

    /** The type of the terms tapped last; the policy page opens on it. */
    var mTermsVersion: Int = 0

    /**
     * Empty when the bundle or its cellphone entry is missing; onDetermine passes it on as it is.
     */
    private var cellphone: String = ""
    private lateinit var loginRegisterViewModel: LoginRegisterViewModel

    fun setBundle(bundle: Bundle?) {
        cellphone = bundle?.getString(RegisterTermsListFragment.FIELD_CELLPHONE) ?: ""
    }

    fun init(apiProcess: NetworkApiProcess, appToken: String, loginRegisterViewModel: LoginRegisterViewModel) {
        this.loginRegisterViewModel = loginRegisterViewModel
        // Skips the fetch when any slot already holds a term, so a recreated page keeps the loaded
        // terms and the user's checks instead of resetting them through setTerms.
        if (loginRegisterViewModel.termsObservableArrayList.any { it.get() != null }) return
        viewModelScope.launch {
            apiProcess.callApi(apiProcess.init(), GetMemberTermsApiCall(), object : CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms>() {
                override suspend fun prepareReqData() = ReqGetMemberTerms(
                    TermsType.REGISTER_SERVICE_POLICY.type, ReqGetMemberTerms.TERMS_METHOD_MULTIPLE
                )

                override fun getResDataClass(): Class<ResGetMemberTerms> = ResGetMemberTerms::class.java

                override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberTerms) {
                    // A null list becomes empty, which clears every slot and leaves
                    // isAllRequiredTermsChecked false.
                    loginRegisterViewModel.setTerms(resDecObj.multipleTerms ?: emptyList())
                }

                override suspend fun onError(e: Throwable) {
                    super.onError(e)
                    // Fires after the base error handling has run.
                    verifyFail.call()
                }
            })
        }
    }

    fun onClickTermsItem(index: Int) {
        // index must be 0 to 2, the slot count; an empty slot gives type 0.
        mTermsVersion = loginRegisterViewModel.termsObservableArrayList[index].get()?.TermsType ?: 0
        when (index) {
            0 -> terms1Click.call()
            1 -> terms2Click.call()
            else -> terms3Click.call()
        }
    }

    fun onDetermine() {
        // Nothing is posted until every loaded required term is checked.
        if (loginRegisterViewModel.isAllRequiredTermsChecked.get() == true) {
            loginRegisterViewModel.registerSMSVerify.value = cellphone
        }
    }
}

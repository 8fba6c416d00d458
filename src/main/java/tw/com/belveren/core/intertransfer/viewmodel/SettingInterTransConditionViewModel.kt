/*
 * Loads the user's bind-tool history when created and shows the first bound tool's bank name,
 * followed by a suffix string, in verifiedPayTool. If loading fails, an alert is shown, and its
 * right button posts backEvent. The three button methods only post single events that the view
 * uses to navigate. updateUserInfoAndCheckCanBack refreshes the login info and saves it to
 * preferences. Both it and onResume post backEvent once secPayTool is true, so the screen closes
 * after a pay tool is verified.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.api.res.model.ResGetBindToolHistory
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.base.getOrConsume
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.intertransfer.repositroy.SettingInterTransConditionRepository
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.util.json.JsonUtil

class SettingInterTransConditionViewModel(
    private val mRepository: SettingInterTransConditionRepository = SettingInterTransConditionRepository()
) : BaseViewModel(mRepository) {

    val verifiedPayTool = MutableLiveData("")
    val clickVerifyInstructions = SingleLiveEvent<Boolean>()
    val nextPageToAddCreditCard = SingleLiveEvent<Boolean>()
    val nextPageToAddACL = SingleLiveEvent<Boolean>()

    init {
        launchProgressVM {
            // A failed fetch goes to the lambda, which shows the alert and wires its right button
            // to leave the screen.
            var binToolHistory = mRepository.fetchGetBindToolHistory().getOrConsume {
                showAlert(AlertDialogModel(exception = it as? Exception, rightBtnClickListener = { _, _ ->
                    backEvent.postValue(true)
                }))
            } as ResGetBindToolHistory

            // Only the first entry of BindList is shown; any later entries are ignored.
            binToolHistory.BindList[0].run {
                verifiedPayTool.postValue(BankName + getString(toEnumBindTool().nameSuffixStringId))
            }
        }
    }

    fun updateUserInfoAndCheckCanBack() {
        launchProgressVM {

            // Because getOrThrow is used, a failed refresh skips both the preference save and the
            // back check.
            val resLoginInfo = mRepository.updateLoginInfo().getOrThrow()
            // save user info to preferences
            PrefsDataSource.setUserInfo(
                JsonUtil.newMoshi().adapter(ResGetLoginInfo::class.java)
                    .toJson(resLoginInfo)
            )

            if (resLoginInfo.secPayTool) {
                backEvent.postValue(true)
            }
        }
    }

    fun isNeedEmail(): Boolean {
        // A null userInfo gives a null mail here, so the method then returns true.
        val userMail = mRepository.userInfo?.eMail

        return userMail.isNullOrBlank()
    }

    //以下為按鈕行為
    fun toVerifyCreditCard() {
        nextPageToAddCreditCard.postValue(true)
    }

    fun toVerifyBankAccount() {
        nextPageToAddACL.postValue(true)
    }

    fun toVerifyInstructionsPage() {
        clickVerifyInstructions.postValue(true)
    }

    override fun onResume() {
        // Reads the cached userInfo without a network call; a null userInfo or a null secPayTool
        // fails the `== true` test, so the screen stays open.
        mRepository.userInfo?.secPayTool.run {
            if(this == true) {
                backEvent.postValue(true)
            }
        }
    }//resume
}//ViewModel

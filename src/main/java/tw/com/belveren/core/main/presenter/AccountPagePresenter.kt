/*
 * Reads member info and settings from PrefsDataSource into the AccountPageModel fields the page
 * binds to, and writes switched settings back. Each load method fills one part, and they can run
 * in any order. loadEInvoice runs inside the given scope, so its fields may be set after the
 * others. The screenshot setting is both stored and shown; the notification switch only changes
 * the model.
 */
package tw.com.belveren.core.main.presenter

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.main.model.AccountPageModel
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.UserInfoUtil

/**
 * The account page: fills the model from the stored member data and settings, and keeps the
 * settings the member switches. The page's rows call the [View]'s navigation.
 */
class AccountPagePresenter(
    private val ctx: Context,
    private val mModel: AccountPageModel,
    private val mView: View,
    private val prefs: PrefsDataSource,
    private val scope: CoroutineScope,
    private val apiProcess: NetworkApiProcess
) {
    /**
     * Of these methods, this presenter itself calls only setNotificationBadge.
     */
    interface View {
        fun setNotificationBadge(showBadge: Boolean)
        fun goToPersonalProfile()
        fun goToAddFriends()
        fun logoutToLoginPage()
        fun goToAppTutorial()
        fun goToTerms()
        fun goToFaq()
        fun goToContact()
        fun goToNotification()
        fun showCopyPPAccountResult()
        fun goToInvoice()
    }

    fun loadMyInfo() {
        val info = UserInfoUtil.getUserInfo(prefs)
        // The name falls back from nickName to cName and then to an empty string, so the field is
        // never set to null. For example, a null nickName with cName set shows cName.
        mModel.name.set(info.nickName ?: info.cName ?: "")
        mModel.account.set(info.belveRenAccount)
    }

    fun loadSDKInfo() = mModel.sdkVersion.set(BelveRenManager.getCoreVersion())

    fun loadScreenShotSetting() = mModel.isScreenShotOn.set(prefs.getScreenShotStatus())

    fun loadEInvoice() {
        scope.launch {
            // The carrier is read inside the coroutine. An empty carrier sets hasCarrierBarCode to
            // false.
            val carrier = prefs.getUserInfoEInvoiceCarrier()
            mModel.getCarrierBarCode().set(carrier)
            mModel.hasCarrierBarCode.set(carrier.isNotEmpty())
        }
    }

    /**
     * Only the model changes. Nothing is stored, unlike onSetScreenShot.
     */
    fun onSetNotification(isOn: Boolean) = mModel.isNotificationOn.set(isOn)

    fun onSetScreenShot(isOn: Boolean) {
        // The value is stored before the model is updated, so a later loadScreenShotSetting reads
        // back what the switch shows.
        prefs.setScreenShotStatus(isOn)
        mModel.isScreenShotOn.set(isOn)
    }

    fun clearNotificationBadge() = mView.setNotificationBadge(false)

    fun onClickNotification() = Unit
}

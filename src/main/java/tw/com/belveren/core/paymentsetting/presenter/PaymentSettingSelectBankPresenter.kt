/*
 * Gives the bank-selection screen its bind-tool history and payment-setting entrance, and takes
 * action and event tags. Every getter, property setter and tag method forwards to JniLib1708582744
 * with this presenter and a fixed integer. cL returns a value that is cast to the expected type,
 * and cV returns nothing.
 */
package tw.com.belveren.core.paymentsetting.presenter

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.res.model.ResGetBindToolHistory
import tw.com.belveren.core.paymentsetting.model.PaymentSettingSelectBankModel
import tw.com.belveren.core.paymentsetting.view.AccountLinkBankSelectActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import v1.Beagle

// Several bodies are provided by the native protection library.
internal class PaymentSettingSelectBankPresenter(
    mSelectActivity: AccountLinkBankSelectActivity,
    mModel: PaymentSettingSelectBankModel,
    val prefs: PrefsDataSource = PrefsDataSource
) {
    /**
     * The setter passes the new value to cV rather than assigning it here. The starting value
     * comes from the constructor.
     */
    var mSelectActivity: AccountLinkBankSelectActivity = mSelectActivity
        set(value) {
            JniLib1708582744.cV(this, value, 3893)
        }

    var mModel: PaymentSettingSelectBankModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 3892)
        }

    fun getBindToolHistory(): ResGetBindToolHistory? {
        // A null result passes through the nullable cast. An object of any other type throws
        // ClassCastException.
        return JniLib1708582744.cL(this, 3888) as ResGetBindToolHistory?
    }

    fun getPaymentSettingEntrance(): String? {
        return JniLib1708582744.cL(this, 3889) as String?
    }

    fun setActionTag(actionTag: Beagle.ActionTag) {
        JniLib1708582744.cV(this, actionTag, 3890)
    }

    fun setEventTag(eventTag: Beagle.EventTag) {
        JniLib1708582744.cV(this, eventTag, 3891)
    }
}

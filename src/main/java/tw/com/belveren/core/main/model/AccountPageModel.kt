/*
 * Holds the account page's bindable state: the name, account and SDK version texts, the
 * notification and screenshot switches, and the e-invoice carrier.
 */
package tw.com.belveren.core.main.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The account page: the member's name and account, the settings switches, the e-invoice carrier and
 * the notification badge.
 */
class AccountPageModel {
    /**
     * A plain property, so changing it doesn't update bound views by itself.
     */
    var showBadge = false
    val name = ObservableField("")
    val account = ObservableField("")
    val sdkVersion = ObservableField("")
    val isNotificationOn = ObservableBoolean(false)
    val isScreenShotOn = ObservableBoolean(false)
    val hasCarrierBarCode = ObservableField(false)
    /**
     * Exposed only through the getter, so bindings read it as carrierBarCode while other code
     * can't replace the field. The hasCarrierBarCode flag next to it is kept separately and not
     * derived from this text.
     */
    private val carrierBarCode = ObservableField("")

    fun getCarrierBarCode(): ObservableField<String> = carrierBarCode
}

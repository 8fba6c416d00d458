package tw.com.belveren.core.paymentsetting

import com.appGuard.andJni.JniLib1708582744

/**
 * The two kinds of payment method a member can add.
 */
enum class AddPaymentMethodType {
    Bank,
    CreditCard
}

/**
 * The value comes entirely from the native call; no mapping is done here.
 */
fun AddPaymentMethodType.getPaymentSettingType(): Int {
    return JniLib1708582744.cI(this, 3841)
}

package tw.com.belveren.core.ui.bottomsheet

import java.io.Serializable

/**
 * One row of the iOS-style bottom sheet: the text shown and the value handed back to
 * onSelectBottomSheetItem (an AddPaymentMethodType, an e-mail address, a URL, a phone number...).
 */
data class BottomSheetItem(
    val itemText: String,
    val value: Any?
) : Serializable

/*
 * Observable success message for the account-link upgrade success page, with its raw link info.
 */
package tw.com.belveren.core.other.model

import androidx.databinding.ObservableField

class BindAccountLinkUpgradeSuccessPageModel {
    val successMessage = ObservableField<String>()
    lateinit var aclInfo: String
}

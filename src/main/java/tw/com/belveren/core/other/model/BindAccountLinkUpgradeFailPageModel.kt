/*
 * Observable failure message for the account-link upgrade failure page, with its raw link info and
 * message.
 */
package tw.com.belveren.core.other.model

import androidx.databinding.ObservableField

class BindAccountLinkUpgradeFailPageModel {
    val failMessage = ObservableField<String>()
    lateinit var aclInfo: String
    lateinit var message: String
}

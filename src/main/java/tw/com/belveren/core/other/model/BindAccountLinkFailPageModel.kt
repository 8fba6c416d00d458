/*
 * Holds the texts a data-bound account-link failure page shows, plus the raw link info and message
 * they are built from.
 */
package tw.com.belveren.core.other.model

import androidx.databinding.ObservableField

class BindAccountLinkFailPageModel {
    val title = ObservableField<String>()
    val aclInfoDescription = ObservableField<String>()
    val failMessage = ObservableField<String>()
    val btnTitle = ObservableField<String>()
    lateinit var aclInfo: String
    lateinit var message: String
}

/*
 * Single observable failure message bound by the card-binding failure page.
 */
package tw.com.belveren.core.other.model

import androidx.databinding.ObservableField

class BindCardFailPageModel {
    val failMessage = ObservableField<String>()
}

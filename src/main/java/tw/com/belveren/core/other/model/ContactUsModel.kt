/*
 * Observable styled texts for the contact page: hotline, email and feedback entries, each held as
 * Spanned.
 */
package tw.com.belveren.core.other.model

import android.text.Spanned
import androidx.databinding.ObservableField

class ContactUsModel {
    val customerServiceHotline = ObservableField<Spanned>()
    val customerServiceEmail = ObservableField<Spanned>()
    val customerServiceFeedback = ObservableField<Spanned>()
}

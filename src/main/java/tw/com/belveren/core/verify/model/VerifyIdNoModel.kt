/*
 * Holds the identity-check form's observable fields for data binding.
 */
package tw.com.belveren.core.verify.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.register.model.AuthIdentityBaseModel

/**
 * The identity check before an SMS code (forgotten password, mature reset): the ID number typed,
 * its hint, and whether the member is an e-payment member (only they are asked for the ID).
 */
class VerifyIdNoModel : AuthIdentityBaseModel() {
    val identityNumber = ObservableField<String>()
    /**
     * An empty string means no hint; a presenter sets an error text when the format check fails.
     */
    val identityNumberHint = ObservableField<String>()
    /**
     * Starts as false.
     */
    val isEMember = ObservableField(false)
}

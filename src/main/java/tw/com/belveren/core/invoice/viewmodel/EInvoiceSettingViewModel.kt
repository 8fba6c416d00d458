/*
 * Holds the e-invoice carrier being edited as LiveData for the settings page. It starts from the
 * stored carrier, checks the edited value with RegExpUtil when the member saves, and only stores a
 * value that passes. Error and success are reported through errorMsg and updateSuccess.
 */
package tw.com.belveren.core.invoice.viewmodel

import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.RegExpUtil

/**
 * The e-invoice carrier being edited: saving checks its form ("/" and seven characters) and keeps
 * it as the member's carrier.
 */
class EInvoiceSettingViewModel : BaseViewModel(BaseRepository()) {
    /**
     * The text the member edits. It starts empty until setEInvoice is called.
     */
    val eInvoice = MutableLiveData("")
    val determine = MutableLiveData(false)
    val errorMsg = MutableLiveData("")
    val updateSuccess = MutableLiveData(false)

    /** The carrier stored when the page opened. */
    var completeEInvoice: String? = null
        private set

    fun setEInvoice(carrier: String?) {
        completeEInvoice = carrier
        // With no stored carrier, the field starts as "/" while completeEInvoice stays null.
        eInvoice.value = carrier ?: "/"
    }

    fun onSaveEInvoice() {
        // A null value is checked as an empty string.
        val carrier = eInvoice.value ?: ""
        if (!RegExpUtil.checkEinvoiceCarrier(carrier)) {
            errorMsg.value = getString(R.string.belveren_sdk_einvoice_carrier_error)
            // Returning here leaves both the stored preference and completeEInvoice unchanged.
            return
        }
        PrefsDataSource.setCustomEInvoice(carrier)
        completeEInvoice = carrier
        // Set only after the carrier is stored, so an observer that reacts to it can read the new
        // value.
        updateSuccess.value = true
    }
}

/*
 * Collects distinct barcodes from successive scans. Once three are held, it emits the slip page
 * address carrying them as query parameters through a one-shot event, then starts over.
 */
package tw.com.belveren.core.bill.viewmodel

import android.net.Uri
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent

/**
 * The barcodes of a gas bill's payment slip, read one after another; with all [SLIP_BARCODE_COUNT]
 * the slip's page opens with them.
 */
class GasFeeScannerViewModel(repository: BaseRepository = BaseRepository()) : BaseViewModel(repository) {

    companion object {
        const val SLIP_BARCODE_COUNT = 3

        /** The slip page with the barcodes as barcode1..barcodeN. */
        fun slipUrl(page: String, barcodes: List<String>): String = Uri.parse(page).buildUpon().apply {
            // For codes a, b, c this appends barcode1=a&barcode2=b&barcode3=c, with each value
            // encoded by appendQueryParameter.
            barcodes.forEachIndexed { i, code -> appendQueryParameter("barcode${i + 1}", code) }
        }.build().toString()
    }

    val barcodes = ArrayList<String>()
    val openPaymentSlip = SingleLiveEvent<String>()
    var paymentSlipPage: String? = null

    /** A barcode read twice counts once; true when it was new. */
    fun addBarcode(code: String): Boolean {
        // Blank reads and repeats are dropped, so the three codes are always distinct.
        if (code.isBlank() || code in barcodes) return false
        barcodes.add(code)
        if (barcodes.size == SLIP_BARCODE_COUNT) {
            // With no slip page set, no event is sent, yet the list is still cleared, so the three
            // reads are discarded.
            paymentSlipPage?.let { openPaymentSlip.value = slipUrl(it, barcodes) }
            barcodes.clear()
        }
        return true
    }
}

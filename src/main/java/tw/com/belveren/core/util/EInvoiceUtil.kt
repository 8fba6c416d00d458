/*
 * Picks the e-invoice carrier: the one passed in if it is non-empty, otherwise the carrier stored
 * in the user info prefs.
 */
package tw.com.belveren.core.util

import tw.com.belveren.core.prefs.PrefsDataSource

class EInvoiceUtil {

    companion object {


        /**
         * 未傳入發票載具時，改用使用者資訊綁定的發票載具；兩者皆無時回傳null。
         */
        suspend fun getEInvoice(pref: PrefsDataSource, ppInvoice: String? = null): String? {
            val eInvoiceCarrier = pref.getUserInfoEInvoiceCarrier()
            var invoice: String? = ppInvoice

            // Both null and "" count as missing. So a passed "" with no stored carrier gives null,
            // not "".
            if (invoice.isNullOrEmpty()) {
                invoice = if (!eInvoiceCarrier.isNullOrEmpty() && invoice.isNullOrEmpty()) {
                    eInvoiceCarrier
                } else {
                    null
                }
            }

            return invoice
        }
    }
}

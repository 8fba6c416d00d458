/*
 * Holds a status dialog's type and raw message, plus an observable string for data binding, so
 * setting statusMessage refreshes whatever view is bound to it.
 */
package tw.com.belveren.core.util.status.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.util.status.StatusType

/**--------------------------------------------------------------
                Data Bind Model
---------------------------------------------------------------*/
internal class StatusDialogModel {

    var statusType: StatusType? = null
    var message: String? = null

    val statusMessage = ObservableField<String>() // 要顯示到介面上的 message
}

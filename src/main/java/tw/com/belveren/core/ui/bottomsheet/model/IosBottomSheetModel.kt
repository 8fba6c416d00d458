/*
 * Observable title and cancel-button flag that a bound bottom sheet layout reads.
 */
package tw.com.belveren.core.ui.bottomsheet.model

import androidx.databinding.ObservableField

class IosBottomSheetModel {
    val title = ObservableField<String>()
    val showCancel = ObservableField<Boolean>()
}

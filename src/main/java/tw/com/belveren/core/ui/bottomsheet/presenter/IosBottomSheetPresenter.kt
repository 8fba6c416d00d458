/*
 * Keeps the bottom sheet's model, items and request code. Its only behaviour is to forward a
 * cancel click to the view through ViewI.onClickCancel.
 */
package tw.com.belveren.core.ui.bottomsheet.presenter

import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem
import tw.com.belveren.core.ui.bottomsheet.model.IosBottomSheetModel

class IosBottomSheetPresenter(
    private val model: IosBottomSheetModel,
    private val view: ViewI,
    val list: List<BottomSheetItem>,
    val reqCode: Int
) {
    interface ViewI {
        fun onClickCancel()
    }

    fun onClickCancel() {
        view.onClickCancel()
    }
}

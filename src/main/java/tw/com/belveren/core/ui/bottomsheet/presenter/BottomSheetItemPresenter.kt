package tw.com.belveren.core.ui.bottomsheet.presenter

import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem

/**
 * One row of the bottom sheet: a tap hands the row's item to [onSelect].
 */
class BottomSheetItemPresenter(
    private val item: BottomSheetItem,
    private val onSelect: (BottomSheetItem) -> Unit
) {
    fun onClickItem() {
        onSelect(item)
    }
}

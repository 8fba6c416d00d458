/*
 * Turns a row tap into a call of the given callback with an item, keeping no state beyond the item
 * and the callback.
 */
package tw.com.belveren.core.ui.bottomsheet.presenter

import android.view.View
import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem

/**
 * One row of the bottom sheet: a tap hands the row's item to [onSelect].
 */
class BottomSheetItemPresenter(
    private val item: BottomSheetItem,
    private val onSelect: (BottomSheetItem) -> Unit
) {
    /**
     * Hands over the item given at construction; the sheet wires this to the row root's click.
     */
    fun onClickItem() {
        onSelect(item)
    }

    /** The row's bound click (list item layout): the tapped row's item. */
    fun onItemClick(view: View, item: BottomSheetItem) = onSelect(item)
}

/*
 * Holds one bottom sheet row for data binding; setData stores the item and copies its text into
 * label, but does not touch isTheLastItem.
 */
package tw.com.belveren.core.ui.bottomsheet.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem

class BottomSheetItemModel {
    val label = ObservableField<String>()
    val isTheLastItem = ObservableField<Boolean>()
    val raw = ObservableField<BottomSheetItem>()

    fun setData(data: BottomSheetItem) {
        raw.set(data)
        label.set(data.itemText)
    }
}

/*
 * Two bound fields per row; productSubTypeCheck starts false, so a new row shows unticked.
 */
package tw.com.belveren.collection.model

import androidx.databinding.ObservableField

/** A product type row of the type list: its name and whether it is ticked. */
class AdapterProductSubTypeModel {
    val productSubTypeName = ObservableField<String>()
    val productSubTypeCheck = ObservableField(false)
}

/*
 * Holds only the group's name; the ticked state lives on sub-type rows.
 */
package tw.com.belveren.collection.model

import androidx.databinding.ObservableField

/** A product type group header of the type list. */
class AdapterProductTypeModel {
    val productTypeName = ObservableField<String>()
}

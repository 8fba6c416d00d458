/*
 * Holds a row's observable name for data binding and its list of product sub-type items, which
 * must be assigned before it is read.
 */
package tw.com.belveren.collection.model

import androidx.databinding.ObservableField

import tw.com.belveren.collection.ProductSubTypeItemData

class AdapterProductSubTypeItemModel {

    val name = ObservableField<String>()
    lateinit var productTypeList: ArrayList<ProductSubTypeItemData>
}

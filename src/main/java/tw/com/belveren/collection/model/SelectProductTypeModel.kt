/*
 * Holds a product sub-type list, which must be set before it is read, and an optional tag name.
 */
package tw.com.belveren.collection.model

import tw.com.belveren.collection.ProductSubTypeItemData

class SelectProductTypeModel {
    lateinit var productSubTypeItemData: ArrayList<ProductSubTypeItemData>
    var tagName: String? = null
}

/*
 * Holds the state of the product-type selection page: the observable search text and clear-icon
 * flag for binding, the list adapter and several lists of sub-type items.
 */
package tw.com.belveren.collection.model

import androidx.databinding.ObservableField

import tw.com.belveren.collection.ProductSubTypeItemData
import tw.com.belveren.collection.ProductTypeAdapter
import tw.com.belveren.core.api.res.field.ProductType

class SelectProductTypePageModel {
    val searchEditText = ObservableField<String>()
    val isShowClearSearchImage = ObservableField<Boolean>(false)
    /**
     * Null until SelectProductTypePageFragment.setRecyclerViewGroupsData assigns a newly built
     * ProductTypeAdapter.
     */
    var mAdapter: ProductTypeAdapter? = null
    var arrayListSelect = ArrayList<ProductSubTypeItemData>()
    var arrayListSearch = ArrayList<ProductSubTypeItemData>()
    var arrayList: ArrayList<ProductSubTypeItemData>? = null
    var addProductSubTypeItemData: ArrayList<ProductSubTypeItemData>? = null
    var apiProductTypeList: ArrayList<ProductType>? = null
}

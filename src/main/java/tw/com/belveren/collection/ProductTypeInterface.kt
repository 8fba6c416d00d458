/*
 * Its three calls match CollectionInterface's in name and parameters, though the two interfaces
 * are unrelated types.
 */
package tw.com.belveren.collection

import tw.com.belveren.core.base.BaseFragmentListener

/**
 * The host of the product-type page (SelectProductTypeActivity).
 */
interface ProductTypeInterface : BaseFragmentListener {
    fun onPageCollectionPolicy()
    fun onPageSelectProductTypeSuccess(applyBusinessCollectionData: ApplyBusinessCollectionData)
    fun isCollectionContainer(): Boolean
}

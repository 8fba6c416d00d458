/*
 * A page reaches its host through these calls and also gets BaseFragmentListener's members through
 * the supertype. Only onPageFail, onPageSelectProductTypeSuccess and onPageApplyBusinessCollection
 * pass data on; the rest just name the target page.
 */
package tw.com.belveren.collection

import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.collection.CollectionInfo

/**
 * The host of the collection-service pages (CollectionActivity): one call per page it can show.
 */
interface CollectionInterface : BaseFragmentListener {
    fun onPageUnknown()
    fun onPageNotApplied()
    fun onPageReviewWait()
    fun onPageSuccess()
    fun onPageFail(collectionInfo: CollectionInfo)
    fun onPageSuccessReview()
    fun onPageFailReview()
    fun onPageRefuse()
    fun onPageCollectionPolicy()
    fun onPageSelectProductType()
    fun onPageSelectProductTypeSuccess(applyBusinessCollectionData: ApplyBusinessCollectionData)
    fun onPageApplyBusinessCollection(applyBusinessCollectionData: ApplyBusinessCollectionData)
    fun isCollectionContainer(): Boolean
}

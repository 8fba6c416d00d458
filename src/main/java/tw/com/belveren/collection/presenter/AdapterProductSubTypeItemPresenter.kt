/*
 * Removes a chosen product subtype. onDelete drops the matching entry from the model's
 * productTypeList, refreshes the adapter, tells the collection page presenter that the subtypes
 * changed and records two tracking tags. init runs in native code.
 */
package tw.com.belveren.collection.presenter

import com.appGuard.andJni.JniLib1708582744
import com.belveren.trackingsdk.tag
import tw.com.belveren.collection.ProductSubTypeItemAdapter
import tw.com.belveren.collection.ProductSubTypeItemData
import tw.com.belveren.collection.model.AdapterProductSubTypeItemModel
import tw.com.belveren.core.base.BaseActivity
import v1.Beagle

// Methods that call JniLib1708582744 have their bodies in native code.
class AdapterProductSubTypeItemPresenter(activity: BaseActivity,
                                         mAdapter: ProductSubTypeItemAdapter,
                                         mModel: AdapterProductSubTypeItemModel,
                                         item: ProductSubTypeItemData,
                                         mPresenter: ApplyBusinessCollectionPagePresenter) {

    var activity: BaseActivity = activity
        set(value) {
            JniLib1708582744.cV(this, value, 483)
        }
    var mAdapter: ProductSubTypeItemAdapter = mAdapter
        set(value) {
            JniLib1708582744.cV(this, value, 485)
        }
    var mModel: AdapterProductSubTypeItemModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 486)
        }
    var item: ProductSubTypeItemData = item
        set(value) {
            JniLib1708582744.cV(this, value, 484)
        }
    var mPresenter: ApplyBusinessCollectionPagePresenter = mPresenter
        set(value) {
            JniLib1708582744.cV(this, value, 487)
        }

    fun init(){
        JniLib1708582744.cV(this, 482)
    }

    fun onDelete(){
        // Matches by subTypeId, not by identity. Every entry checked is cast to
        // ProductSubTypeItemData, so the list must hold only that type or the cast throws.
        for(i in 0 until mModel.productTypeList.size){
            if((mModel.productTypeList[i] as ProductSubTypeItemData).subTypeId == item.subTypeId){
                mModel.productTypeList.remove(mModel.productTypeList[i])
                // Stops after the first match because the range was fixed from the old size: with
                // three entries and a match at index 1, going on would read index 2 of a two-entry
                // list and throw.
                break
            }
        }
        // Runs even when nothing matched, so the adapter and the page presenter are notified
        // either way.
        mAdapter.notifyDataSetChanged()
        mPresenter.productSubTypeChanged()
        tag(Beagle.ActionTag.A4023)
        tag(Beagle.EventTag.E4009)

    }
}

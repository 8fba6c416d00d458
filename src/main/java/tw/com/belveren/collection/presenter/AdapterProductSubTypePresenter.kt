/*
 * Drives one checkable subtype row in the product type selection list. init copies the row's name
 * and check state into the model. onChildCheckChanged stores the new state in the row data,
 * rebuilds the checked list across all groups and rolls back a check that pushes the selection
 * past MAX_COUNT. It then hands the final list to SelectProductTypePagePresenter.
 */
package tw.com.belveren.collection.presenter

import android.os.Parcelable
import android.view.View
import com.belveren.trackingsdk.tag
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import tw.com.belveren.collection.ProductSubTypeItemData
import tw.com.belveren.collection.ProductTypeAdapter
import tw.com.belveren.collection.ProductTypeUtil
import tw.com.belveren.collection.model.AdapterProductSubTypeModel
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.util.log.LogUtil
import v1.Beagle

class AdapterProductSubTypePresenter(var activity: BaseActivity, var mPagePresenter: SelectProductTypePagePresenter,
                                     var mAdapter: ProductTypeAdapter,
                                     var mModel: AdapterProductSubTypeModel,
                                     var mData: ProductSubTypeItemData,
                                     var group: MutableList<out ExpandableGroup<Parcelable>>) {
    /**
     * Compared against the size of the list that calculateSelectItem returns; a size of exactly 5
     * is still accepted.
     */
    private var MAX_COUNT = 5

    fun init(){
        mModel.productSubTypeName.set(mData.name)
        mModel.productSubTypeCheck.set(mData.check)
    }

    fun onChildCheckChanged(view: View, checked: Boolean, flatPos: Int){
        LogUtil.log("flatPos $flatPos" + "checked $checked" + "typeId ${mData.typeId} subTypeId ${mData.subTypeId}")
        var checkList: ArrayList<ProductSubTypeItemData>
        // Written before getCheckList walks group, so the list is rebuilt after this row's state
        // has changed.
        mData.check = checked

        checkList = ProductTypeUtil.getCheckList(group)
        if (checked) {
            var calculateSelectItem = mPagePresenter.calculateSelectItem(checkList)
            // Undo the check when the selection would exceed the limit
            if (calculateSelectItem.size > MAX_COUNT) {
                mData.check = false
                mModel.productSubTypeCheck.set(false)
                mAdapter.notifyDataSetChanged()
                checkList = ProductTypeUtil.getCheckList(group)
            }
            tag(Beagle.ActionTag.A4018)
            tag(Beagle.EventTag.E4004)
        } else {
            tag(Beagle.ActionTag.A4019)
            tag(Beagle.EventTag.E4005)
        }

        mPagePresenter.adapterSetSelectItem(checkList)

    }

}

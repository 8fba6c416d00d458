/*
 * Drives a page where the user ticks product sub-types. init sets the title, locks the confirm
 * button with a count of zero, and starts the merchant product type list request on the activity's
 * lifecycle scope. On success, the list is cached in the model and turned into unticked groups for
 * the fragment's recycler view. As the adapter reports ticks, the model's arrayList is replaced,
 * and the button's count and lock follow the number ticked. onDetermine then passes only the
 * ticked items, typed APPLY, to the ProductTypeInterface. A blank search rebuilds the groups from
 * the cached list.
 */
package tw.com.belveren.collection.presenter

import tw.com.belveren.collection.MultiCheckGenre

import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.lifecycleScope
import com.appGuard.andJni.JniLib1708582744
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.launch
import retrofit2.Response
import tw.com.belveren.collection.ApplyBusinessCollectionData
import tw.com.belveren.collection.ApplyBusinessCollectionType
import tw.com.belveren.collection.ProductSubTypeItemData
import tw.com.belveren.collection.ProductTypeInterface
import tw.com.belveren.collection.fragment.SelectProductTypePageFragment
import tw.com.belveren.collection.model.SelectProductTypePageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.field.ProductType
import tw.com.belveren.core.api.res.model.ResMerchantProductTypeList
import tw.com.belveren.core.base.BaseActivity
import v1.Beagle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SelectProductTypePagePresenter(
    var mActivity: BaseActivity,
    var mModel: SelectProductTypePageModel,
    var mFragment: SelectProductTypePageFragment,
    var mInterface: ProductTypeInterface
) {
    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mActivity.getString(R.string.belveren_sdk_select_product_type_page_title))

        // Nothing is ticked yet, so the button stays locked until adapterSetSelectItem reports at
        // least one tick.
        mFragment.lockButton()
        mFragment.buttonText(0)

        // The request runs asynchronously, and its result arrives later through the callback's
        // onResponseDataSuccess.
        initCallApi()
    }

    /**
     *  Exec after input search keyword.
     */
    fun afterSearchChanged(editable: Editable) {
        // The clear button shows for any text, even whitespace only. So "  " both shows the button
        // and, being blank, rebuilds the list below.
        mFragment.showClearSearchButton(editable.isNotEmpty())

        if (editable.isBlank()) {
            // Until the API has answered, the cache is null, so a blank search changes nothing.
            val productTypeList = mModel.apiProductTypeList ?: return
            setRecyclerViewData(productTypeList)
        }
    }

    /**
     *  Click search button.
     */
    fun onSearch() {
        // Only a tracking event is logged here; the shown list is not touched.
        tag(Beagle.EventTag.E4006)
    }

    /**
     * Builds a new list of the ticked items in their original order and leaves the input as it is;
     * an empty or wholly unticked input gives an empty list.
     */
    fun calculateSelectItem(arrayList: ArrayList<ProductSubTypeItemData>): ArrayList<ProductSubTypeItemData> {
        val tempList = arrayList.filter { it.check }
        return ArrayList(tempList)
    }

    /**
     *  Click determine button.
     */
    fun onDetermine() {
        // Nothing is sent if no list has been reported yet or nothing is ticked, but the A4020 tag
        // below is logged in every case.
        if (mModel.arrayList != null && calculateSelectItem(mModel.arrayList!!).size > 0) {
            val data = ApplyBusinessCollectionData(
                ApplyBusinessCollectionType.APPLY,
                calculateSelectItem(mModel.arrayList!!)
            )
            mInterface.onPageSelectProductTypeSuccess(data)
        }
        tag(Beagle.ActionTag.A4020)
    }

    /**
     *  is clear search edittext.
     */
    fun clearSearchEdit() {
        mFragment.setSearchEditText("")
        mFragment.hideKeyboard()
    }

    fun adapterSetSelectItem(arrayList: ArrayList<ProductSubTypeItemData>) {
        val selectItemCount = calculateSelectItem(arrayList).size

        // The model keeps the adapter's latest list for onDetermine. For example, three items with
        // two ticked give button text 2, an unlocked button and event E4007.
        mModel.arrayList = arrayList
        mFragment.buttonText(selectItemCount)

        if (selectItemCount > 0) {
            mFragment.unlockButton()
            tag(Beagle.EventTag.E4007)
        } else {
            mFragment.lockButton()
            tag(Beagle.EventTag.E4008)
        }
    }

    /**
     *  Exec when click back.
     */
    fun onBack() {
        // body is provided natively
        JniLib1708582744.cV(this, 573)
    }

    /**
     *  Exec when receive bundle data.
     */
    fun setBundle(bundle: Bundle) {
        // body is provided natively
        JniLib1708582744.cV(this, bundle, 574)
    }

    // Business

    fun setRecyclerViewData(productTypeList: ArrayList<ProductType>) {

        // One group per type with its sub-types, none ticked; a type without sub-types adds no group.
        val groups = productTypeList.filter { it.data.isNotEmpty() }.mapTo(ArrayList()) { productType ->
            MultiCheckGenre(productType.productTypeName, productType.data.mapTo(ArrayList()) {
                // The parent type ID is copied into every sub-item, so one ticked item names both
                // its type and sub-type. For example, type A with sub-types x and y plus a type B
                // with none gives a single group A with two items.
                ProductSubTypeItemData(it.productSubTypeName, productType.productTypeID, it.productSubTypeID, false)
            })
        }
        mFragment.setRecyclerViewGroupsData(groups)
    }

    // API
    private fun callMerchantProductTypeListApi() {
        // A new NetworkApiProcess is made per request, and lifecycleScope cancels the coroutine
        // when the activity is destroyed.
        val apiProcess = NetworkApiProcess(mActivity)
        mActivity.lifecycleScope.launch {
            apiProcess.callApi(
                apiProcess.init(),
                newApiCall_MerchantProductTypeList(),
                newApiCallback_MerchantProductTypeList()
            )
        }
    }

    private fun initCallApi() {
        callMerchantProductTypeListApi()
    }

    internal fun newApiCall_MerchantProductTypeList(): CommonApiCall {
        return object : CommonApiCall() {
            /**
             * Suspends until the native side resumes the continuation, or returns at once if a
             * result is ready.
             */
            override suspend fun exec(): Response<BaseEncResponse> =
                // body is provided natively
                suspendCoroutineUninterceptedOrReturn { continuation ->
                    JniLib1708582744.cL(this, continuation, 567)
                }
        }
    }

    internal fun newApiCallback_MerchantProductTypeList(): CommonApiCallback<BaseRequest, ResMerchantProductTypeList> {
        return object : CommonApiCallback<BaseRequest, ResMerchantProductTypeList>() {
            override fun getResDataClass(): Class<ResMerchantProductTypeList> {
                return ResMerchantProductTypeList::class.java
            }

            override suspend fun prepareReqData(): BaseRequest {
                // The request carries only BaseRequest's own fields.
                return BaseRequest()
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResMerchantProductTypeList) {
                // set data in model to keep on ram
                mModel.apiProductTypeList = resDecObj.ProductTypeList

                // The cache is stored before the view update, so a later blank search rebuilds
                // from this same list.
                setRecyclerViewData(resDecObj.ProductTypeList)
            }
        }
    }
}

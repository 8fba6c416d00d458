/*
 * Presenter for the collection success page: init sets the app bar title, and onDetermine starts
 * the retry-collection-info request and then records a tracking tag. Because the request runs in a
 * coroutine, onDetermine returns, and the tag is sent, before any answer arrives.
 */
package tw.com.belveren.collection.presenter

import androidx.lifecycle.lifecycleScope
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionSuccessPageFragment
import tw.com.belveren.collection.model.CollectionSuccessPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.GetRetryCollectionInfoApi
import tw.com.belveren.core.api.res.model.ResGetCommercialProductInfo
import tw.com.belveren.core.api.res.model.ResMerchantProductTypeList
import tw.com.belveren.core.base.BaseActivity
import v1.Beagle

class CollectionSuccessPagePresenter(
    var mActivity: BaseActivity,
    var mModel: CollectionSuccessPageModel,
    var mFragment: CollectionSuccessPageFragment,
    var mInterface: CollectionInterface
) {

    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_success_page_title))
    }

    fun onDetermine() {
        callGetRetryCollectionInfoApi()

        tag(Beagle.ActionTag.A4005)
    }

    fun callGetRetryCollectionInfoApi() {
        val apiProcess = NetworkApiProcess(mActivity)
        // The coroutine is launched in the activity's lifecycleScope on the main dispatcher, so it
        // is cancelled once the activity is destroyed.
        mActivity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                // The API gets the activity, the NetworkApiProcess built for this call, and a
                // callback that receives the product info and the merchant product type list
                // together.
                val api = GetRetryCollectionInfoApi(mActivity, apiProcess, object :
                    GetRetryCollectionInfoApi.ApiCallBack {
                    override fun callBack(
                        resGetCommercialProductInfo: ResGetCommercialProductInfo,
                        resMerchantProductTypeList: ResMerchantProductTypeList
                    ) {
                    }
                })
                api.exec()
            } catch (e: Exception) {
            }
        }
    }

}

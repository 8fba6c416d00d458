/*
 * Runs the collection-failed page. init sets the app bar title and shows the model's audit message
 * as HTML, and onDetermine requests the retry collection info and records a tracking tag.
 * RetryCollectionInfoCoroutine builds the request and gives GetRetryCollectionInfoApi a
 * RetryApiCallBack, so the response comes back to this presenter. callGetRetryCollectionInfoApi,
 * the callback body and setBundle run in native code.
 */
package tw.com.belveren.collection.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.CoroutineScope
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionFailPageFragment
import tw.com.belveren.collection.model.CollectionFailPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.GetRetryCollectionInfoApi
import tw.com.belveren.core.api.res.model.ResGetCommercialProductInfo
import tw.com.belveren.core.api.res.model.ResMerchantProductTypeList
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.util.HtmlUtil
import v1.Beagle

// Methods that call JniLib1708582744 have their bodies in native code.
class CollectionFailPagePresenter(mActivity: BaseActivity, mModel: CollectionFailPageModel,
                                  mFragment: CollectionFailPageFragment, mInterface: CollectionInterface) {
    var mActivity: BaseActivity = mActivity
        set(value) {
            JniLib1708582744.cV(this, value, 492)
        }
    var mModel: CollectionFailPageModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 495)
        }
    var mFragment: CollectionFailPageFragment = mFragment
        set(value) {
            JniLib1708582744.cV(this, value, 493)
        }
    var mInterface: CollectionInterface = mInterface
        set(value) {
            JniLib1708582744.cV(this, value, 494)
        }

    fun init(){
        mInterface.appBarUpdater.setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_fail_page_title))
        // Reads mModel.collectionInfo, so that must already be set when init runs;
        // HtmlUtil.fromHtml turns the receiveAuditMsg markup into the styled text.
        mModel.failStatusMessage.set(HtmlUtil.fromHtml(mModel.collectionInfo.receiveAuditMsg))
    }
    fun onDetermine(){
        callGetRetryCollectionInfoApi()
        // The tag is sent only after callGetRetryCollectionInfoApi returns.
        tag(Beagle.ActionTag.A4003)
    }

    fun callGetRetryCollectionInfoApi(){
        JniLib1708582744.cV(this, 490)
    }

    // Coroutine body that requests the retry collection info; exceptions are ignored.
    private class RetryCollectionInfoCoroutine(var presenter: CollectionFailPagePresenter,
                                               var apiProcess: NetworkApiProcess) {

        /**
         * As an operator invoke, an instance is called like a function with a CoroutineScope, and
         * being suspend it must run inside a coroutine.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            try {
                // The callback captures the same presenter whose activity starts the request, so
                // the response reaches that presenter.
                val getRetryCollectionInfo = GetRetryCollectionInfoApi(presenter.mActivity, apiProcess, RetryApiCallBack(presenter))
                getRetryCollectionInfo.exec()
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Receives the product info and the merchant product type list together in one callBack, whose
     * body runs in native code.
     */
    class RetryApiCallBack(val presenter: CollectionFailPagePresenter):
        GetRetryCollectionInfoApi.ApiCallBack {
        override fun callBack(resGetCommercialProductInfo: ResGetCommercialProductInfo,
                              resMerchantProductTypeList: ResMerchantProductTypeList) {
            JniLib1708582744.cV(this, resGetCommercialProductInfo, resMerchantProductTypeList, 488)
        }
    }

    fun setBundle(bundle: Bundle) {
        JniLib1708582744.cV(this, bundle, 491)
    }
}

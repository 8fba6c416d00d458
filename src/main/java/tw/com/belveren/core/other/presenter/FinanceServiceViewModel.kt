/*
 * Routes finance-service items to navigation events. getFinancialServicesURLApi fetches a URL for
 * an item id from FinanceServiceRepository, converts it to FinanceServiceData and passes it to
 * handleTermsAction, whose body runs in native code. directToFinancialURL turns an action code
 * into either an in-app web view request or an external browser request. Navigation is published
 * only through the three SingleLiveEvent fields.
 */
package tw.com.belveren.core.other.presenter

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.appGuard.andJni.JniLib1708582744

import kotlin.Pair

import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.other.FinanceServiceData
import tw.com.belveren.core.other.repository.FinanceServiceRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent

/**
 * 金融服務 VM
 */
class FinanceServiceViewModel( val mRespository: FinanceServiceRepository = FinanceServiceRepository()) :
    BaseActivityViewModel(mRespository) {
    val toPageAgreeServiceTerms = SingleLiveEvent<FinanceServiceData>()

    /*** 打開自家 webView */
    val toPageWebViewWithTitleAndUrl = SingleLiveEvent<Pair<String, String>>()

    /*** 打開外部瀏覽器 */
    val toOpenNativeBrowser = SingleLiveEvent<String>()

    // Runs in native code.
    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 3724)
    }

    /*** 根據地址的type導向不同地址*/
    private fun directToFinancialURL(financeServiceData: FinanceServiceData) {
        // Action 0 opens the in-app web view, 1 opens the external browser, and any other value
        // posts nothing.
        when (financeServiceData.action) {
            0 -> {
                // The title falls back to R.string.failed_title when the configured
                // FinancialServicesBidTitle text is empty; postValue lets the event be set from
                // any thread.
                toPageWebViewWithTitleAndUrl.postValue(
                    Pair(
                        AppConfigFactory(mApplication)
                            .getText("FinancialServicesBidTitle")
                            .takeIf { it.isNotEmpty() } ?: mApplication.getString(R.string.failed_title),
                        financeServiceData.url
                    )
                )
            }
            1 -> {
                toOpenNativeBrowser.postValue(financeServiceData.url)
            }
            else -> {
            }
        }
    }

    private fun getFinancialServicesURLApi(itemID: String) {
        viewModelScope.launch {
            // getOrThrow rethrows a failed fetch inside the coroutine, so handleTermsAction is
            // skipped on failure.
            val res = mRespository.fetchGetFinancialServicesURL(itemID).getOrThrow()
            handleTermsAction(res.toFinanceServiceData(itemID))
        }
    }

    // Runs in native code.
    fun handleTermsAction(financeServiceData: FinanceServiceData) {
        JniLib1708582744.cV(this, financeServiceData, 3726)
    }
}

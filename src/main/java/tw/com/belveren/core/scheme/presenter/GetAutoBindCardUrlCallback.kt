/*
 * Handles the request for an automatic card-binding URL and routes its outcomes to the activity
 * held by an AppSchemePresenter. prepareReqData builds the request from the bind-card data.
 * onResponseDataSuccess converts the returned URL and opens it through the activity as a
 * WebViewInterface. onErrorConsume shows a dedicated alert for the two binding-limit return codes
 * and passes other return-code errors to the shared error presenter, with a callback that finishes
 * the activity.
 */
package tw.com.belveren.core.scheme.presenter

import android.content.Context
import android.text.TextUtils
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqGetAutoBindCardURL
import tw.com.belveren.core.api.res.model.ResGetAutoBindCardURL
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.WebViewInterface

class GetAutoBindCardUrlCallback(val data: String?, private val presenter: AppSchemePresenter) : CommonApiCallback<ReqGetAutoBindCardURL, ResGetAutoBindCardURL>()
{
    override fun getResDataClass(): Class<ResGetAutoBindCardURL>
    {
        return ResGetAutoBindCardURL::class.java
    }

    override suspend fun prepareReqData(): ReqGetAutoBindCardURL?
    {
       // A null data value is sent as an empty string, so the request is still made.
       return ReqGetAutoBindCardURL(data ?: "")
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResGetAutoBindCardURL)
    {
        // A null or empty URL is ignored, leaving the activity unchanged.
        if (!TextUtils.isEmpty(resDecObj.URL))
        {
            // The activity is cast to both Context and WebViewInterface, so it must implement that
            // interface or the cast throws.
            val activity = presenter.mActivity as Context
            val transferUrl = WebViewUtil.webViewTransferUrl(activity, resDecObj.URL)

            (presenter.mActivity as WebViewInterface).onPageWebView("", transferUrl)
        }
    }


    override suspend fun onErrorConsume(e: Throwable): Boolean {
        if (e is ResRtnCodeException) {
            // Check specific return codes and handle them differently
            when (e.responseData.rtnCode) {
                ResGetAutoBindCardURL.RtnCodeCreditCardBindExceedUpperLimit, ResGetAutoBindCardURL.RtnCodeCreditCardBindExceedUpperLimitDeleteCard -> {
                    val msg = ApiErrorPresenter.formatResRtnCodeExceptionMsg(e.responseData.rtnMsg, e.responseData.rtnCode)
                    presenter.mActivity.aquireNetworkApiProcess().uiComponent
                        .alert(
                            R.string.belveren_sdk_url_scheme_bindcard_bind_exceed_upper_limit_alert_title,
                            msg,
                            BindCardExceedClickListener(presenter),
                            R.string.belveren_sdk_default_alert_btn_determine
                        )
                }
                else -> {
                    // For any other return codes, use the default error handling
                    apiErrorPresenter.handleError(e) { _, _ ->
                        presenter.mActivity.finish()
                    }
                }
            }
            // Every ResRtnCodeException is reported as consumed here; other throwables go to the
            // base handling below.
            return true
        }

        return super.onErrorConsume(e)
    }
}

/*
 * Opens the travel page in WebViewActivity as a () -> Unit callback, working on the main
 * dispatcher in the activity's lifecycleScope, and runs the optional afterAction once the start
 * request has been made.
 */
package tw.com.belveren.core.manager

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity

internal class GoToTravelAction(
    private val mActivity: BaseActivity,
    private val appConfigFactory: AppConfigFactory,
    private val data: String,
    private val afterAction: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        mActivity.lifecycleScope.launch(Dispatchers.Main) {
            // The TravelURL config text and data are joined with no separator before WebViewUtil
            // transforms the result.
            val url = WebViewUtil.webViewTransferUrl(mActivity, appConfigFactory.getText("TravelURL") + data)
            WebViewActivity.onStartActivity(mActivity,
                mActivity.getString(R.string.belveren_sdk_home_item_travel),
                url,
            )
            afterAction?.invoke()
        }
    }
}

/*
 * Wraps opening the carbon-credit web page as a () -> Unit callback, run on the activity's
 * lifecycle scope on the main dispatcher.
 */
package tw.com.belveren.core.manager

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory

internal class GoToCarbonCredits(
    private val activity: BaseActivity,
    private val appConfigFactory: AppConfigFactory,
    private val afterAction: (() -> Unit)?
) :
    () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.Main) {

            BelverenFunctionEntry.getCarbonCreditUrlAndWebActivity(activity, appConfigFactory)

            // Runs only after the suspending call above returns, not when invoke() returns.
            afterAction?.invoke()
        }
    }
}

/*
 * Packages opening the bonus list screen from the given activity as a () -> Unit callback.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.bonus.view.NewBonusListActivity

internal class GoToBonusDetail(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        NewBonusListActivity.onStartActivity(activity)
    }
}

/*
 * A no-argument callable holding an activity; each invoke opens NotificationListActivity from it,
 * so it fits wherever a () -> Unit is expected.
 */
package tw.com.belveren.core.manager

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.notification.view.NotificationListActivity

internal class GoToNotificationList(
    private val mActivity: BaseActivity
): () -> Unit {
    override fun invoke() {
        NotificationListActivity.onStartActivity(mActivity)
    }
}

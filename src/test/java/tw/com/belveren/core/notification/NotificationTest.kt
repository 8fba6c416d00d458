/*
 * Opens the notification list and one notification's detail from the host through
 * MoneyTestBase.open. It then checks that each activity stays up yet places no fragment.
 */
package tw.com.belveren.core.notification

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tw.com.belveren.core.notification.view.NotificationInfoActivity
import tw.com.belveren.core.notification.view.NotificationListActivity
import tw.com.belveren.core.payment.MoneyTestBase

/** Notifications: the list and one notification's detail. */
class NotificationTest : MoneyTestBase() {
    @Test
    fun listOpensAndDetailWaitsForTheSecurityCheck() {
        val list = open(NotificationListActivity::class.java) { NotificationListActivity.onStartActivity(it) }
        // the title bar's setPageTitle is native (blank) and the list page's fragment is not in the tree: an empty frame
        assertEquals(false, list.isFinishing)
        assertTrue(list.supportFragmentManager.fragments.isEmpty())
        // the detail is shown after the security check; whether one is due reads UserInfoUtil.isLoginStatus (native:
        // false), so none is asked and no page is placed
        val info = open(NotificationInfoActivity::class.java) { NotificationInfoActivity.onStartActivity(it, 42L) }
        // The message id travels in the Intent under FIELD_MSG_ID; the default here is 0, so 42
        // can only have come from onStartActivity.
        assertEquals(42L, info.intent.getLongExtra(NotificationInfoActivity.FIELD_MSG_ID, 0))
        assertTrue(info.supportFragmentManager.fragments.isEmpty())
    }
}

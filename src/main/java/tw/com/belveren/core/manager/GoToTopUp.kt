/*
 * A no-argument callable that calls AlertUtil.showStoredAlert on the held activity with its action
 * ID, its nullable result launcher and finishMe set to false; it accepts any Activity.
 */
package tw.com.belveren.core.manager

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import tw.com.belveren.core.ui.AlertUtil

internal class GoToTopUp(
    private val mActivity: Activity,
    private val actionId: String,
    private val activityResultLauncher: ActivityResultLauncher<Intent>?
): () -> Unit {
    override fun invoke() {
        AlertUtil.showStoredAlert(
            mActivity,
            finishMe = false,
            actionID = actionId,
            activityResultLauncher = activityResultLauncher
        )
    }
}

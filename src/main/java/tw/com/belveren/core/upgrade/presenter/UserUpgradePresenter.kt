/*
 * Presenter for the user upgrade activity; init and setBundle do nothing, so callers may invoke
 * them in any order.
 */
package tw.com.belveren.core.upgrade.presenter

import android.os.Bundle

import tw.com.belveren.core.upgrade.model.UserUpgradeModel
import tw.com.belveren.core.upgrade.view.UserUpgradeActivity

class UserUpgradePresenter(
    var mActivity: UserUpgradeActivity,
    var mModel: UserUpgradeModel
) {
    fun init() {
    }

    fun setBundle(bundle: Bundle?) {
    }
}

/*
 * Lets an upgrade page tell its host that it is finished and which flow comes next, beside the
 * common fragment callbacks it inherits.
 */
package tw.com.belveren.core.upgrade

import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.register.NextStepFlowType

/**
 * The host of the upgrade pages (UserUpgradeActivity).
 */
interface UserUpgradeInterface : BaseFragmentListener {
    fun onPageUpgradeComplete(nextStepFlowType: NextStepFlowType)
}

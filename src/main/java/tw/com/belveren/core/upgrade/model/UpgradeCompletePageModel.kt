/*
 * Holds the flow type; reading it before setBundle assigns it throws.
 */
package tw.com.belveren.core.upgrade.model

import tw.com.belveren.core.register.NextStepFlowType

class UpgradeCompletePageModel {
    lateinit var nextStepFlowType: NextStepFlowType
}

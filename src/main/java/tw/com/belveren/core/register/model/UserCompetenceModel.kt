/*
 * Mutable holder for the screen's current flow type and page tag; both fields are plain vars with
 * defaults.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.register.NextStepFlowType

class UserCompetenceModel {
    /** The flow that opened the screen; the intent may replace it. */
    var nextStepFlowType: NextStepFlowType = NextStepFlowType.NextStep

    /** The tag of the page on show: back, right-button and touch events go to it. */
    var tagName: String = ""
}

/*
 * Callbacks for business-flow items: one handler that may throw reflection errors, plus tap
 * callbacks for a flow card and for its button.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow

/**
 * 業務流程處理器
 */
interface FlowCardListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun handleBusinessFlow(businessFlow: BusinessFlow)

    /** A flow card was tapped (FlowAdapter). */
    fun onFlowDetailsClick(flow: BusinessFlow)

    /** A flow card's button was tapped (FlowAdapter). */
    fun onBusinessFlowClick(flow: BusinessFlow)
}

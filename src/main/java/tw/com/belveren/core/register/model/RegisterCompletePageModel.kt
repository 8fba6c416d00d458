/*
 * Carries the completion type and the next flow type. Both are lateinit, so reading either before
 * assignment throws UninitializedPropertyAccessException.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.RegisterCompleteType

class RegisterCompletePageModel {
    lateinit var registerCompleteType: RegisterCompleteType
    lateinit var nextStepFlowType: NextStepFlowType
}

/*
 * State for an underage failure page. It has two lateinit flow types that must be assigned before
 * the first read, or the read throws. It also has a remark and an observable text.
 */
package tw.com.belveren.core.register.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.RegisterCompleteType

class UnderageFailPageModel {
    lateinit var registerCompleteType: RegisterCompleteType
    lateinit var nextStepFlowType: NextStepFlowType

    /**
     * A plain field: setting it does not update remarkText.
     */
    var remark: String? = null
    val remarkText = ObservableField<String>()
}

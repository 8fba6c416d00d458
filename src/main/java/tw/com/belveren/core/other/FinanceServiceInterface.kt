/*
 * Adds onInterVerify to the base listener's app bar and network process, so each host must
 * implement the verification step.
 */
package tw.com.belveren.core.other

import tw.com.belveren.core.base.BaseFragmentListener

/**
 * The host of the financial-service pages (FinanceServiceActivity): opens the service when its
 * terms are agreed, and starts the identity check it asks for.
 */
interface FinanceServiceInterface : BaseFragmentListener {
    fun onInterVerify()
}

/*
 * Builds the navigation requests that send a subscription from the payment-cycle tab to its active
 * or de-active detail screen. Each data class pairs one action id with a Bundle holding the
 * subscription id and an optional payment cycle name under fixed keys. The companion factories
 * return these as NavDirections so a caller can pass the result straight to a navigate call.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import tw.com.belveren.core.R

/**
 * The private constructor keeps this class from being created; callers go through the companion
 * factories.
 */
class PaymentCycleTabFragmentDirections private constructor() {
    data class ActionToSubscriptionActive(
        val subscriptionId: String,
        val paymentCycleName: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionToSubscriptionActive

        override fun getArguments(): Bundle {
                val result = Bundle()
                // These keys must match the argument names the destination reads. A null
                // paymentCycleName is stored as a null entry, not left out.
                result.putString("subscriptionId", this.subscriptionId)
                result.putString("paymentCycleName", this.paymentCycleName)
                return result
            }
    }

    data class ActionToSubscriptionDeActive(
        val subscriptionId: String,
        val paymentCycleName: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionToSubscriptionDeActive

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("subscriptionId", this.subscriptionId)
                result.putString("paymentCycleName", this.paymentCycleName)
                return result
            }
    }

    companion object {
        fun actionToSubscriptionActive(subscriptionId: String, paymentCycleName: String?):
            NavDirections = ActionToSubscriptionActive(subscriptionId, paymentCycleName)

        fun actionToSubscriptionDeActive(subscriptionId: String, paymentCycleName: String?):
            NavDirections = ActionToSubscriptionDeActive(subscriptionId, paymentCycleName)
    }
}

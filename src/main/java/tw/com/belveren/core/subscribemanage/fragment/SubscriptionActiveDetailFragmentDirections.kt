/*
 * Builds the NavDirections for the actionToSubscriptionDeActive action, carrying a required
 * subscription id and an optional payment cycle name in a Bundle.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import tw.com.belveren.core.R

/**
 * Never instantiated; callers use the companion factory.
 */
class SubscriptionActiveDetailFragmentDirections private constructor() {
    data class ActionToSubscriptionDeActive(
        val subscriptionId: String,
        val paymentCycleName: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionToSubscriptionDeActive

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Same keys as SubscriptionActiveDetailFragmentArgs.toBundle; paymentCycleName is
                // written even when null, so the key always exists.
                result.putString("subscriptionId", this.subscriptionId)
                result.putString("paymentCycleName", this.paymentCycleName)
                return result
            }
    }

    companion object {
        fun actionToSubscriptionDeActive(
            subscriptionId: String,
            paymentCycleName: String?
        ): NavDirections = ActionToSubscriptionDeActive(
            subscriptionId,
            paymentCycleName
        )
    }
}

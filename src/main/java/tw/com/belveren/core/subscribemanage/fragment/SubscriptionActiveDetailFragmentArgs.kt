/*
 * Holds the two navigation arguments and converts them to and from a Bundle or SavedStateHandle
 * under the keys "subscriptionId" and "paymentCycleName". Writers always store both keys, even a
 * null paymentCycleName, and readers require both keys, so a round trip yields an equal instance.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionActiveDetailFragmentArgs(
    val subscriptionId: String,
    val paymentCycleName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("subscriptionId", this.subscriptionId)
        // Stored even when null, because fromBundle checks for the key itself, not its value.
        result.putString("paymentCycleName", this.paymentCycleName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["subscriptionId"] = this.subscriptionId
        // Assigning null still creates the key, which fromSavedStateHandle requires.
        result["paymentCycleName"] = this.paymentCycleName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionActiveDetailFragmentArgs {
            bundle.classLoader = SubscriptionActiveDetailFragmentArgs::class.java.classLoader
            // Checks run in order: missing subscriptionId key, null subscriptionId, missing
            // paymentCycleName key, each throwing IllegalArgumentException; a present but null
            // paymentCycleName is accepted.
            return if (bundle.containsKey("subscriptionId")) {
                val subscriptionId: String? = bundle.getString("subscriptionId")
                if (subscriptionId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("paymentCycleName")) {
                    SubscriptionActiveDetailFragmentArgs(subscriptionId, bundle.getString("paymentCycleName"))
                } else {
                    throw IllegalArgumentException("Required argument \"paymentCycleName\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionActiveDetailFragmentArgs {
            // Same checks in the same order as fromBundle; contains is tested first because get
            // returns null both for an absent key and for a stored null.
            if (!savedStateHandle.contains("subscriptionId")) {
                throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
            } else {
                val subscriptionId: String? = savedStateHandle.get<String>("subscriptionId")
                if (subscriptionId == null) {
                    throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value")
                } else if (!savedStateHandle.contains("paymentCycleName")) {
                    throw IllegalArgumentException("Required argument \"paymentCycleName\" is missing and does not have an android:defaultValue")
                } else {
                    // A stored value that is not a String makes the cast below throw
                    // ClassCastException instead of IllegalArgumentException.
                    return SubscriptionActiveDetailFragmentArgs(
                        subscriptionId,
                        (savedStateHandle.get("paymentCycleName") as String?))
                }
            }
        }
    }
}

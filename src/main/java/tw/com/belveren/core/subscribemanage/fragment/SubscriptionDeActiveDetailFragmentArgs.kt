/*
 * Carries a subscription id and an optional payment-cycle name between navigation destinations. It
 * converts both ways to a Bundle or a SavedStateHandle, under the keys subscriptionId and
 * paymentCycleName. Both read paths require both keys to be present. subscriptionId must also be
 * non-null, while paymentCycleName may hold null; a missing key or a null subscriptionId throws
 * IllegalArgumentException.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionDeActiveDetailFragmentArgs(
    val subscriptionId: String,
    val paymentCycleName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("subscriptionId", this.subscriptionId)
        // A null paymentCycleName is stored as a present null entry, which fromBundle accepts
        // because the key exists.
        result.putString("paymentCycleName", this.paymentCycleName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["subscriptionId"] = this.subscriptionId
        result["paymentCycleName"] = this.paymentCycleName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDeActiveDetailFragmentArgs {
            // Sets the class loader for the bundle's contents before anything is read.
            bundle.classLoader = SubscriptionDeActiveDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("subscriptionId")) {
                throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding subscriptionId as null passes the containsKey check above
            // and then fails here.
            val subscriptionId: String = bundle.getString("subscriptionId")
                ?: throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("paymentCycleName")) {
                throw IllegalArgumentException("Required argument \"paymentCycleName\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null gives a null paymentCycleName.
            return SubscriptionDeActiveDetailFragmentArgs(subscriptionId, bundle.getString("paymentCycleName"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionDeActiveDetailFragmentArgs {
            if (!savedStateHandle.contains("subscriptionId")) {
                throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
            }
            // Same rule as fromBundle: a key that is present but holds null fails here.
            val subscriptionId: String = savedStateHandle.get<String>("subscriptionId")
                ?: throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value")
            if (!savedStateHandle.contains("paymentCycleName")) {
                throw IllegalArgumentException("Required argument \"paymentCycleName\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null gives a null paymentCycleName, as in fromBundle.
            return SubscriptionDeActiveDetailFragmentArgs(subscriptionId, savedStateHandle.get<String>("paymentCycleName"))
        }
    }
}

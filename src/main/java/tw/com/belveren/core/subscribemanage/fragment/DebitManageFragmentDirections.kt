/*
 * Builds the navigation actions that leave the debit management screen: one with no arguments to
 * the store list web view, and one carrying an optional payment cycle item. The item is stored
 * under paymentCycleItem as Parcelable or as Serializable, whichever PaymentCycleItem implements,
 * with Parcelable checked first. If it implements neither, the bundle stays empty.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import tw.com.belveren.core.R
import tw.com.belveren.core.api.req.model.item.PaymentCycleItem

class DebitManageFragmentDirections private constructor() {
  data class ActionToPaymentCycleTab(
    val paymentCycleItem: PaymentCycleItem? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionToPaymentCycleTab

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null item is still stored under the key, as a null value.
        if (Parcelable::class.java.isAssignableFrom(PaymentCycleItem::class.java)) {
          result.putParcelable("paymentCycleItem", this.paymentCycleItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCycleItem::class.java)) {
          result.putSerializable("paymentCycleItem", this.paymentCycleItem as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionToStoreListWebView(): NavDirections = ActionOnlyNavDirections(R.id.actionToStoreListWebView)

    fun actionToPaymentCycleTab(paymentCycleItem: PaymentCycleItem? = null): NavDirections =
        ActionToPaymentCycleTab(paymentCycleItem)
  }
}

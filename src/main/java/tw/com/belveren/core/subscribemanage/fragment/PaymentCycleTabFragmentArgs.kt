/*
 * Holds the tab fragment's single optional navigation argument, a PaymentCycleItem under the key
 * paymentCycleItem, and converts it to and from a Bundle or a SavedStateHandle. Each direction
 * picks Parcelable or Serializable handling by checking the item's class at runtime. A missing key
 * reads back as null.
 */
package tw.com.belveren.core.subscribemanage.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import tw.com.belveren.core.api.req.model.item.PaymentCycleItem

data class PaymentCycleTabFragmentArgs(
  val paymentCycleItem: PaymentCycleItem? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both is stored as Parcelable; if the
    // class implements neither, nothing is written and fromBundle later yields null.
    if (Parcelable::class.java.isAssignableFrom(PaymentCycleItem::class.java)) {
      result.putParcelable("paymentCycleItem", this.paymentCycleItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentCycleItem::class.java)) {
      result.putSerializable("paymentCycleItem", this.paymentCycleItem as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentCycleItem::class.java)) {
      result.set("paymentCycleItem", this.paymentCycleItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentCycleItem::class.java)) {
      result.set("paymentCycleItem", this.paymentCycleItem as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentCycleTabFragmentArgs {
      // The class loader lets the bundle unparcel PaymentCycleItem from this app's classes.
      bundle.setClassLoader(PaymentCycleTabFragmentArgs::class.java.classLoader)
      val __paymentCycleItem : PaymentCycleItem?
      if (bundle.containsKey("paymentCycleItem")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentCycleItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentCycleItem::class.java)) {
          // A stored null yields null; a value of another type makes the cast throw
          // ClassCastException.
          __paymentCycleItem = bundle.get("paymentCycleItem") as PaymentCycleItem?
        } else {
          // Reached only when the key exists but PaymentCycleItem is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(PaymentCycleItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __paymentCycleItem = null
      }
      return PaymentCycleTabFragmentArgs(__paymentCycleItem)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentCycleTabFragmentArgs {
      val __paymentCycleItem : PaymentCycleItem?
      if (savedStateHandle.contains("paymentCycleItem")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentCycleItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentCycleItem::class.java)) {
          // Follows the same rules as fromBundle, except that no class loader is set on the
          // handle.
          __paymentCycleItem = savedStateHandle.get<PaymentCycleItem?>("paymentCycleItem")
        } else {
          throw UnsupportedOperationException(PaymentCycleItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __paymentCycleItem = null
      }
      return PaymentCycleTabFragmentArgs(__paymentCycleItem)
    }
  }
}

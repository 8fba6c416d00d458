/*
 * Carries the transfer form's navigation arguments: an optional scanned barcode detail, an entry
 * mode (-1 when not given) and an optional transfer shortcut. Each field is written to and read
 * from a Bundle or a SavedStateHandle under its own name as the key. toBundle pairs with
 * fromBundle, and toSavedStateHandle with fromSavedStateHandle. A missing key falls back to the
 * constructor default, so every field is optional and a round trip gives back an equal instance.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tw.com.belveren.core.api.res.model.BarCodeDetail
import tw.com.belveren.core.intertransfer.model.ReqTransferShortcut

data class InterTransFormFragmentArgs(
  val barCodeDetail: BarCodeDetail? = null,
  val enterMode: Int = -1,
  val reqTransferShortcut: ReqTransferShortcut? = null
) : NavArgs {
  /**
   * The cast suppressions cover the branch that doesn't match the type. The class check picks
   * putParcelable or putSerializable at run time. A type that is neither has its key left out, so
   * fromBundle reads it back as null.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(BarCodeDetail::class.java)) {
      result.putParcelable("barCodeDetail", this.barCodeDetail as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BarCodeDetail::class.java)) {
      result.putSerializable("barCodeDetail", this.barCodeDetail as Serializable?)
    }
    result.putInt("enterMode", this.enterMode)
    if (Parcelable::class.java.isAssignableFrom(ReqTransferShortcut::class.java)) {
      result.putParcelable("reqTransferShortcut", this.reqTransferShortcut as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReqTransferShortcut::class.java)) {
      result.putSerializable("reqTransferShortcut", this.reqTransferShortcut as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("barCodeDetail", this.barCodeDetail)
    result.set("enterMode", this.enterMode)
    result.set("reqTransferShortcut", this.reqTransferShortcut)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): InterTransFormFragmentArgs {
      // Parcelable values are unmarshalled with this class loader. Without it, reading the model
      // classes back out of the Bundle could fail.
      bundle.setClassLoader(InterTransFormFragmentArgs::class.java.classLoader)
      val __barCodeDetail: BarCodeDetail?
      if (bundle.containsKey("barCodeDetail")) {
        // A key that is present but holds a type that is neither Parcelable nor Serializable
        // throws instead of returning null.
        if (Parcelable::class.java.isAssignableFrom(BarCodeDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(BarCodeDetail::class.java)) {
          // The deprecated untyped get is used for both kinds of value, which is why DEPRECATION
          // is suppressed.
          __barCodeDetail = bundle.get("barCodeDetail") as BarCodeDetail?
        } else {
          throw UnsupportedOperationException(BarCodeDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __barCodeDetail = null
      }
      val __enterMode: Int
      // Checking for the key first lets a missing value give -1 rather than getInt's own default
      // of 0.
      if (bundle.containsKey("enterMode")) {
        __enterMode = bundle.getInt("enterMode")
      } else {
        __enterMode = -1
      }
      val __reqTransferShortcut: ReqTransferShortcut?
      if (bundle.containsKey("reqTransferShortcut")) {
        if (Parcelable::class.java.isAssignableFrom(ReqTransferShortcut::class.java) ||
            Serializable::class.java.isAssignableFrom(ReqTransferShortcut::class.java)) {
          __reqTransferShortcut = bundle.get("reqTransferShortcut") as ReqTransferShortcut?
        } else {
          throw UnsupportedOperationException(ReqTransferShortcut::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reqTransferShortcut = null
      }
      return InterTransFormFragmentArgs(__barCodeDetail, __enterMode, __reqTransferShortcut)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InterTransFormFragmentArgs {
      val __barCodeDetail: BarCodeDetail? =
          if (savedStateHandle.contains("barCodeDetail")) savedStateHandle["barCodeDetail"] else null
      val __enterMode: Int =
          if (savedStateHandle.contains("enterMode")) savedStateHandle.get<Int>("enterMode") ?: -1 else -1
      val __reqTransferShortcut: ReqTransferShortcut? =
          if (savedStateHandle.contains("reqTransferShortcut")) savedStateHandle["reqTransferShortcut"] else null
      return InterTransFormFragmentArgs(__barCodeDetail, __enterMode, __reqTransferShortcut)
    }
  }
}

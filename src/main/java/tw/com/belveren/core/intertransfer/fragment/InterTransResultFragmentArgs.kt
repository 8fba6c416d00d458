/*
 * Carries the single required argument of the transfer result page and converts it to and from a
 * Bundle or a SavedStateHandle. The argument has no default. It is required in both directions:
 * writing fails if the model class can't be stored, and reading fails if the key is missing or
 * holds null.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tw.com.belveren.core.intertransfer.model.InterTransModel

/**
 * Argument of the transfer result page. ConfirmTransFragmentDirections.ActionToResult puts the
 * model under "interTransModel" and InterTransResultViewModel reads it as intertransfer.
 */
data class InterTransResultFragmentArgs(
  val intertransfer: InterTransModel
) : NavArgs {
  /**
   * Unlike the optional form arguments, a model type that is neither Parcelable nor Serializable
   * throws here instead of being left out.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(InterTransModel::class.java)) {
      result.putParcelable("interTransModel", this.intertransfer as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InterTransModel::class.java)) {
      result.putSerializable("interTransModel", this.intertransfer as Serializable)
    } else {
      throw UnsupportedOperationException(InterTransModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("interTransModel", this.intertransfer)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): InterTransResultFragmentArgs {
      // The class loader lets the Parcelable model be unmarshalled from the Bundle.
      bundle.setClassLoader(InterTransResultFragmentArgs::class.java.classLoader)
      val __intertransfer: InterTransModel?
      if (bundle.containsKey("interTransModel")) {
        if (Parcelable::class.java.isAssignableFrom(InterTransModel::class.java) ||
            Serializable::class.java.isAssignableFrom(InterTransModel::class.java)) {
          __intertransfer = bundle.get("interTransModel") as InterTransModel?
        } else {
          throw UnsupportedOperationException(InterTransModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases give different messages.
        if (__intertransfer == null) {
          throw IllegalArgumentException("Argument \"interTransModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"interTransModel\" is missing and does not have an android:defaultValue")
      }
      return InterTransResultFragmentArgs(__intertransfer)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InterTransResultFragmentArgs {
      // The contains check comes first so a missing key and a null value are reported differently,
      // matching fromBundle.
      if (!savedStateHandle.contains("interTransModel")) {
        throw IllegalArgumentException("Required argument \"interTransModel\" is missing and does not have an android:defaultValue")
      }
      val __intertransfer: InterTransModel = savedStateHandle["interTransModel"]
          ?: throw IllegalArgumentException("Argument \"interTransModel\" is marked as non-null but was passed a null value")
      return InterTransResultFragmentArgs(__intertransfer)
    }
  }
}

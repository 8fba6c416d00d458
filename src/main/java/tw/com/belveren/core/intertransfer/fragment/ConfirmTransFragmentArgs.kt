/*
 * Carries the optional InterTransModel argument for ConfirmTransFragment and moves it into and out
 * of a Bundle or a SavedStateHandle under the key "interTransModel". At runtime each method checks
 * whether the model class is Parcelable, and otherwise whether it is Serializable, and stores or
 * reads the value to match. When the key is missing, the model is null.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tw.com.belveren.core.intertransfer.model.InterTransModel

data class ConfirmTransFragmentArgs(
  val interTransModel: InterTransModel? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If the model class is neither Parcelable nor Serializable, neither branch runs and an empty
    // Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(InterTransModel::class.java)) {
      result.putParcelable("interTransModel", this.interTransModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(InterTransModel::class.java)) {
      result.putSerializable("interTransModel", this.interTransModel as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InterTransModel::class.java)) {
      result.set("interTransModel", this.interTransModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(InterTransModel::class.java)) {
      result.set("interTransModel", this.interTransModel as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmTransFragmentArgs {
      // Sets the class loader so that a Parcelable model can be unmarshalled with this app's
      // classes.
      bundle.classLoader = ConfirmTransFragmentArgs::class.java.classLoader
      val __interTransModel : InterTransModel?
      if (bundle.containsKey("interTransModel")) {
        if (Parcelable::class.java.isAssignableFrom(InterTransModel::class.java) ||
            Serializable::class.java.isAssignableFrom(InterTransModel::class.java)) {
          // A key that is present but stored as null gives a null model.
          __interTransModel = bundle.get("interTransModel") as InterTransModel?
        } else {
          // Thrown only when the key exists but the model type cannot have been stored in a
          // Bundle.
          throw UnsupportedOperationException(InterTransModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __interTransModel = null
      }
      return ConfirmTransFragmentArgs(__interTransModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmTransFragmentArgs {
      val __interTransModel : InterTransModel?
      if (savedStateHandle.contains("interTransModel")) {
        if (Parcelable::class.java.isAssignableFrom(InterTransModel::class.java) ||
            Serializable::class.java.isAssignableFrom(InterTransModel::class.java)) {
          // Reads with the same key and type rules as fromBundle, but SavedStateHandle needs no
          // class loader.
          __interTransModel = savedStateHandle.get<InterTransModel?>("interTransModel")
        } else {
          throw UnsupportedOperationException(InterTransModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __interTransModel = null
      }
      return ConfirmTransFragmentArgs(__interTransModel)
    }
  }
}

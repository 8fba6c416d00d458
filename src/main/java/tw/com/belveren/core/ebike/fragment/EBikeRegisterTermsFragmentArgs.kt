/*
 * Moves the terms item's ID into and out of a Bundle under the key "itemID"; calling toBundle and
 * then fromBundle gives back an equal instance.
 */
package tw.com.belveren.core.ebike.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/** Argument of the e-bike terms page (nav_ebike_graph): the terms item's ID. */
data class EBikeRegisterTermsFragmentArgs(val itemID: String) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply { putString("itemID", itemID) }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EBikeRegisterTermsFragmentArgs {
      bundle.setClassLoader(EBikeRegisterTermsFragmentArgs::class.java.classLoader)
      // Two failures are told apart: no key at all, and a key whose value is null. Both throw
      // IllegalArgumentException.
      if (!bundle.containsKey("itemID")) {
        throw IllegalArgumentException("Required argument \"itemID\" is missing and does not have an android:defaultValue")
      }
      val itemID = bundle.getString("itemID")
          ?: throw IllegalArgumentException("Argument \"itemID\" is marked as non-null but was passed a null value.")
      return EBikeRegisterTermsFragmentArgs(itemID)
    }
  }
}

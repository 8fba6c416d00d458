/*
 * Carries the registration answer into the result page through a Bundle. toBundle writes the
 * answer as a Serializable under "registerMemberResponse", and fromBundle reads the same key back,
 * throwing when it is absent or null. The key must stay the same here and in
 * EBikeRegisterTermsFragmentDirections, which builds the Bundle this page reads.
 */
package tw.com.belveren.core.ebike.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import tw.com.belveren.core.ebike.model.RegisterMemberResponse

/** Argument of the e-bike registration result (nav_ebike_graph): the registration's answer. */
data class EBikeRegisterResultFragmentArgs(val registerMemberResponse: RegisterMemberResponse) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply { putSerializable("registerMemberResponse", registerMemberResponse) }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): EBikeRegisterResultFragmentArgs {
      // Setting the class loader first lets the Bundle find RegisterMemberResponse's class when it
      // deserializes the value.
      bundle.setClassLoader(EBikeRegisterResultFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("registerMemberResponse")) {
        throw IllegalArgumentException("Required argument \"registerMemberResponse\" is missing and does not have an android:defaultValue")
      }
      // A stored null passes this nullable cast and is rejected by the elvis. A non-null value of
      // another type throws ClassCastException.
      val response = bundle.get("registerMemberResponse") as RegisterMemberResponse?
          ?: throw IllegalArgumentException("Argument \"registerMemberResponse\" is marked as non-null but was passed a null value.")
      return EBikeRegisterResultFragmentArgs(response)
    }
  }
}

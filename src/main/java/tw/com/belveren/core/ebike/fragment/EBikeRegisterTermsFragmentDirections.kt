/*
 * Builds the navigation step from the terms page to the result page: the action id plus a Bundle
 * holding the registration answer. The Bundle key matches what
 * EBikeRegisterResultFragmentArgs.fromBundle reads, so the result page can rebuild its argument
 * from these arguments.
 */
package tw.com.belveren.core.ebike.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import tw.com.belveren.core.R
import tw.com.belveren.core.ebike.model.RegisterMemberResponse

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class EBikeRegisterTermsFragmentDirections private constructor() {
  /** From the terms to the registration result, with the registration's answer. */
  data class ActionEBikeRegisterTermsFragmentToEBikeRegisterResultFragment(
    val registerMemberResponse: RegisterMemberResponse
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eBikeRegisterTermsFragment_to_eBikeRegisterResultFragment

    /**
     * Stored as a Serializable, which is the form EBikeRegisterResultFragmentArgs.fromBundle reads
     * back.
     */
    override fun getArguments(): Bundle = Bundle().apply { putSerializable("registerMemberResponse", registerMemberResponse) }
  }

  companion object {
    fun actionEBikeRegisterTermsFragmentToEBikeRegisterResultFragment(registerMemberResponse: RegisterMemberResponse): NavDirections =
        ActionEBikeRegisterTermsFragmentToEBikeRegisterResultFragment(registerMemberResponse)
  }
}

/*
 * Holds the navigation actions that leave the QR code page: one to the transfer form and one to
 * the custom amount dialog. Neither action takes arguments.
 */
package tw.com.belveren.core.intertransfer.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tw.com.belveren.core.R

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class InterTransQRCodeFragmentDirections private constructor() {
  companion object {
    fun actionToTransForm(): NavDirections = ActionOnlyNavDirections(R.id.actionToTransForm)

    fun actionShowCustomAmountDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.actionShowCustomAmountDialog)
  }
}

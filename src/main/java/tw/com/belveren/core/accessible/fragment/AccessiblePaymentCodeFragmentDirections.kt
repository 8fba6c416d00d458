/*
 * Navigation directions from the accessible payment code page; its only action shows the
 * directions dialog and passes no arguments.
 */
package tw.com.belveren.core.accessible.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tw.com.belveren.core.R

class AccessiblePaymentCodeFragmentDirections private constructor() {
  companion object {
    fun actionShowDirectionsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.actionShowDirectionsDialog)
  }
}

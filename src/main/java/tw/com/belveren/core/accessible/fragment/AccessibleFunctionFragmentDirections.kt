/*
 * Navigation directions from the accessible function page; its only action opens the payment code
 * page and passes no arguments.
 */
package tw.com.belveren.core.accessible.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tw.com.belveren.core.R

class AccessibleFunctionFragmentDirections private constructor() {
  companion object {
    fun actionToAccessiblePaymentCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAccessiblePaymentCodeFragment)
  }
}

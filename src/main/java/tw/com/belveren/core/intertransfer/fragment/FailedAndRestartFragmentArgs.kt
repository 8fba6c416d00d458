/*
 * Reads and writes the failure page's arguments: failMsg is required, and pageType is optional
 * with a default of 1.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the transfer failure page, as ConfirmTransFragmentDirections.ActionToFailResult
 * puts them.
 */
data class FailedAndRestartFragmentArgs(val failMsg: String, val pageType: Int = 1) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("failMsg", failMsg)
    putInt("pageType", pageType)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FailedAndRestartFragmentArgs {
      bundle.setClassLoader(FailedAndRestartFragmentArgs::class.java.classLoader)
      // getString gives null both when the key is missing and when it holds null, so one error
      // covers both cases.
      val failMsg = bundle.getString("failMsg")
        ?: throw IllegalArgumentException("Required argument \"failMsg\" is missing or null")
      // getInt falls back to 1 when pageType is absent, the same as the constructor default.
      return FailedAndRestartFragmentArgs(failMsg, bundle.getInt("pageType", 1))
    }
  }
}

/*
 * Builds the navigation directions for leaving the failed-and-restart screen. Two actions carry no
 * arguments. The restart-form action carries an optional barcode detail, an entry mode and a
 * shortcut request, and writes them into a Bundle when navigation asks for its arguments.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.BarCodeDetail
import tw.com.belveren.core.intertransfer.model.ReqTransferShortcut

class FailedAndRestartFragmentDirections private constructor() {
  companion object {
    /**
     * Every argument has a default, so callers pass only what applies; -1 marks an unset entry
     * mode.
     */
    fun actionToRestartTransForm(
      barCodeDetail: BarCodeDetail? = null,
      enterMode: Int = -1,
      reqTransferShortcut: ReqTransferShortcut? = null
    ): NavDirections = ActionToRestartTransForm(barCodeDetail, enterMode, reqTransferShortcut)

    fun actionToRestartTrans(): NavDirections = ActionOnlyNavDirections(R.id.actionToRestartTrans)

    fun actionToRevalidation(): NavDirections = ActionOnlyNavDirections(R.id.actionToRevalidation)
  }

  /**
   * As a data class, two instances with the same action arguments compare equal.
   */
  data class ActionToRestartTransForm(
    val barCodeDetail: BarCodeDetail? = null,
    val enterMode: Int = -1,
    val reqTransferShortcut: ReqTransferShortcut? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionToRestartTransForm

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // At runtime this checks whether BarCodeDetail is Parcelable or Serializable and stores it
        // with the matching Bundle method. If it is neither, the key is left out. A null value is
        // still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(BarCodeDetail::class.java)) {
          result.putParcelable("barCodeDetail", this.barCodeDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BarCodeDetail::class.java)) {
          result.putSerializable("barCodeDetail", this.barCodeDetail as
              Serializable?)
        }
        // enterMode is always written, as -1 when no mode was given.
        result.putInt("enterMode", this.enterMode)
        // ReqTransferShortcut goes through the same Parcelable-then-Serializable check as
        // barCodeDetail above.
        if (Parcelable::class.java.isAssignableFrom(ReqTransferShortcut::class.java)) {
          result.putParcelable("reqTransferShortcut", this.reqTransferShortcut as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReqTransferShortcut::class.java)) {
          result.putSerializable("reqTransferShortcut", this.reqTransferShortcut as
              Serializable?)
        }
        return result
      }
  }
}

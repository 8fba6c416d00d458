/*
 * Builds the navigation actions that leave ConfirmTransFragment. One goes to the result page and
 * carries a non-null InterTransModel. The other goes to the fail page and carries a message and a
 * page type. The argument keys written here must match the names the destinations read.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tw.com.belveren.core.R
import tw.com.belveren.core.intertransfer.model.InterTransModel

/**
 * The private constructor means actions are only created through the companion factory functions.
 */
class ConfirmTransFragmentDirections private constructor() {
  data class ActionToResult(
    val interTransModel: InterTransModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionToResult

    @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InterTransModel::class.java)) {
          result.putParcelable("interTransModel", this.interTransModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InterTransModel::class.java)) {
          result.putSerializable("interTransModel", this.interTransModel as Serializable)
        } else {
          throw UnsupportedOperationException(InterTransModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToFailResult(
    val failMsg: String,
    val pageType: Int = 1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionToFailResult

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Both values are always written, so the fail page always receives a page type.
        result.putInt("pageType", this.pageType)
        result.putString("failMsg", this.failMsg)
        return result
      }
  }

  companion object {
    fun actionToResult(interTransModel: InterTransModel): NavDirections =
        ActionToResult(interTransModel)

    fun actionToFailResult(failMsg: String, pageType: Int = 1): NavDirections =
        ActionToFailResult(failMsg, pageType)
  }
}

/*
 * Shows a dialog built from the dialog_progress layout that the user cannot dismiss.
 */
package tw.com.eldevan.www.familymark.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import tw.com.eldevan.www.familymark.R

class ProgressDialogFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog
      .Builder(activity)
      .apply {
        setView(R.layout.dialog_progress)
        // This assigns the fragment's own isCancelable.
        isCancelable = false
      }
      .create()
  }

  override fun show(manager: FragmentManager, tag: String?) {
    try {
      // Any exception from the base show is caught and dropped, so a failed show just leaves no
      // dialog.
      super.show(manager, tag)
    } catch (e: Exception) {
    }
  }
}

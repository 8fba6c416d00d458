/*
 * Same as the other dismiss-only listeners: a null-safe dismiss and no other effect.
 */
package tw.com.belveren.core.register.presenter

import android.content.DialogInterface

/**
 * The alert's cancel button: the dialog closes and the page stays as it is.
 */
internal class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

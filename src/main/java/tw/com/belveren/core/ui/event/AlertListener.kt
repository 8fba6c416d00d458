/*
 * Dialog listener with a no-op onClick; implementers must define onDismiss.
 */
package tw.com.belveren.core.ui.event

import android.content.DialogInterface

interface AlertListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
    }

    fun onDismiss()
}

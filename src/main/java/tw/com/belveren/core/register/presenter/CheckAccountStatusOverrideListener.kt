/*
 * A click only dismisses the given dialog, if there is one. No request or state change follows.
 */
package tw.com.belveren.core.register.presenter

import android.content.DialogInterface

/**
 * The "log in on this device instead" alert, "cancel": the dialog closes and the other device
 * keeps the account.
 */
internal class CheckAccountStatusOverrideListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

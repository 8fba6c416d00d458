/*
 * Turns a lambda into a dialog listener. Dialog and button index are ignored, so any button it is
 * set on runs the same action.
 */
package tw.com.belveren.core.register.presenter

import android.content.DialogInterface

/**
 * The verify-fail alert's button: runs what the presenter asked for.
 */
internal class AuthenticationFailClickListener(private val clickEvent: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        clickEvent()
    }
}

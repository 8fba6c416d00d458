/*
 * Builds, without showing, a centered loading dialog in the belveren_sdk_loading_dialog style,
 * with a transparent window background and the progress_bar layout; the caller shows and dismisses
 * it.
 */
package tw.com.belveren.core.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import tw.com.belveren.core.R

class ProgressDialogUtil {
    companion object {
        private fun create(context: Context, message: String): Dialog {
            return Dialog(context, R.style.belveren_sdk_loading_dialog).apply {
                // Back presses and outside touches do not dismiss the dialog, so the caller must
                // call dismiss.
                setCancelable(false)
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.belveren_sdk_transparent)))
                setContentView(R.layout.progress_bar)
            }
        }

        /**
         * 建立 ProgressDialog
         */
        fun create(context: Context): Dialog {
            return create(
                context,
                context.getString(R.string.belveren_sdk_default_loading_message)
            )
        }
    }
}

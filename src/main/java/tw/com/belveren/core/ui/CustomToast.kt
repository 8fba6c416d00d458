/*
 * Shows a toast whose view is the inflated custom layout, with text from a string resource or a
 * plain string. Both show methods build a plain Toast rather than a CustomToast, and the toast is
 * shown at once.
 */
package tw.com.belveren.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import tw.com.belveren.core.databinding.BelverenSdkUiCustomToastBinding

class CustomToast(context: Context) : Toast(context) {
    companion object {
        /**
         * 代替原生 Toast, 以自訂畫面顯示訊息
         */
        fun show(context: Context, resId: Int, duration: Int) {
            val toast = Toast(context)
            // Inflated without a parent because the toast window hosts the view.
            BelverenSdkUiCustomToastBinding.inflate(LayoutInflater.from(context), null, false)
                .also {
                    toast.duration = duration
                    toast.view = it.root
                    // getString throws Resources.NotFoundException for an unknown resId, before
                    // the toast is shown.
                    it.txtMsg.text = context.resources.getString(resId)
                    toast.show()
                }
        }

        /**
         * 代替原生 Toast, 以自訂畫面顯示訊息
         */
        fun show(context: Context, msg: String, duration: Int) {
            val toast = Toast(context)
            BelverenSdkUiCustomToastBinding.inflate(LayoutInflater.from(context), null, false)
                .also {
                    toast.duration = duration
                    toast.view = it.root
                    it.txtMsg.text = msg
                    toast.show()
                }
        }
    }
}

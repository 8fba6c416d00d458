/*
 * A single shared receiver that shows a short toast with decoded text on every broadcast and then
 * records that a toast was shown.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

object ToastReceiver : BroadcastReceiver() {

    /**
     * Set to true after the first toast and never reset here.
     */
    var isShow = false

    override fun onReceive(context: Context?, intent: Intent?) {
        val seed = ArgKey.value()
        Toast.makeText(
            context,
            TextDecoder.decode("", (IntervalKey.value() xor (seed xor 0xdf87cc3c.toInt())).toShort()) as CharSequence,
            Toast.LENGTH_SHORT
        ).show()
        isShow = true
    }

}

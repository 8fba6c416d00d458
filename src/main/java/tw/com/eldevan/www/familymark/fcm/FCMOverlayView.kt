/*
 * A RelativeLayout that takes the release of the Back key, passes it to the registered
 * OnBackListener and consumes it, so the window holding it can close itself on Back.
 */
package tw.com.eldevan.www.familymark.fcm

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.RelativeLayout

class FCMOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var mListener: OnBackListener? = null

    fun setBackListener(listener: OnBackListener) {
        mListener = listener
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
            mListener?.onBack()
            // Only ACTION_UP is consumed here; the ACTION_DOWN of the same press still goes to
            // super.
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    interface OnBackListener {
        fun onBack()
    }
}

package tw.com.belveren.core.ui.component

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

/**
 * 使用同一個 Spinner 選擇不同選單時，需要重新呼叫 setListener。
 */
class CustomSpinner : androidx.appcompat.widget.AppCompatSpinner {

    private var mListener: OnSpinnerEventsListener? = null
    /**
     * Set on open and cleared when window focus returns, which is taken as the dropdown closing.
     */
    private var mOpenInitiated = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun performClick(): Boolean {
        // register that the Spinner was opened so we have a status indicator for the activity
        // that launched the spinner
        mOpenInitiated = true
        return super.performClick()
    }

    /**
     * Opening the dropdown takes focus from this window, so regaining it with the flag set means
     * the popup was dismissed.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && mOpenInitiated) {
            // if the spinner had been opened and the window focus changes we know the spinner was
            // closed by the user
            mOpenInitiated = false
            performClose()
        }
    }

    /**
     * Notifies only once, then drops the listener, so each new menu needs setListener again.
     */
    fun performClose() {
        mListener?.onSpinnerClosed()

        // set reference to null so we don't do multiple calls
        mListener = null
    }

    /**
     * Throws while a listener is still registered; performClose must clear it first.
     */
    fun setListener(listener: OnSpinnerEventsListener?) {
        if (mListener != null) {
            throw RuntimeException("spinner has already been Listener")
        }

        mListener = listener
    }

    fun hasBeenOpened(): Boolean {
        return mOpenInitiated
    }

    interface OnSpinnerEventsListener {
        fun onSpinnerOpened()
        fun onSpinnerClosed()
    }
}

/*
 * Shows or hides the soft keyboard for a view through InputMethodManager, posting each request to
 * the view's handler so it runs after the current message. forceShowKeyboard instead sends the
 * view a synthetic tap at its top-left corner.
 */
package tw.com.belveren.core.ui

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtil {
    companion object {
        fun showSoftKeyboard(view: View) {
            // The keyboard is requested only if the view takes focus; otherwise nothing happens.
            if (view.requestFocus()) {
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                view.handler.postDelayed({
                    imm.showSoftInput(view, 0)
                }, 0)
            }
        }

        fun hideSoftKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A detached view has a null handler, so the hide request is then skipped.
            view.handler?.postDelayed({
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }, 0)
        }

        /**
         * 強制打開鍵盤
         */
        fun forceShowKeyboard(view: View) {
            view.requestFocus()
            // A down event followed by an up event at local point 0,0, as a real tap would
            // deliver.
            view.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0.0f,
                    0.0f,
                    0
                )
            )
            view.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    0.0f,
                    0.0f,
                    0
                )
            )
        }
    }
}

/*
 * Hides the soft keyboard when a touch ends outside a view. On an up action, dispatchTouchEvent
 * asks hideKeyboard whether the raw touch point lies outside the view's on-screen bounds, shrunk
 * by the padding from genAddPadding. If it does, the input method for the view's window is hidden,
 * focus is cleared and the caller's task runs.
 */
package tw.com.belveren.core.util

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import tw.com.belveren.core.util.log.LogUtil

class SoftwareKeyboard {
    companion object {

        fun hideKeyboard(event: MotionEvent?, view: View?, activity: Activity, addPadding: Int): Boolean {
            try {
                val location = IntArray(2)
                view?.let {
                    it.getLocationOnScreen(location)
                    val x = event?.rawX ?: 0F
                    val y = event?.rawY ?: 0F

                    // Edges count as outside, and the padding trims the right and bottom sides.
                    // For a view at x 100 that is 300 wide with padding 10, any x of 390 or more
                    // is outside. A null event reads as point (0, 0).
                    return (x <= location[0] || x >= location[0] + it.width - addPadding
                            || y <= location[1] || y >= location[1] + it.height - addPadding)
                }
            } catch (e: Exception){
                LogUtil.exceptionLog(e, false)

                // Any failure counts as outside, so the keyboard is hidden.
                return true
            }

            return false
        }

        // 依螢幕密度動態計算padding
        fun genAddPadding(context: Context?): Int {
            var theResult: Int
            val finalResult = 10
            val medResult = 25 - finalResult
            val beginValue = 0
            val endValue = 160

            var itemIndex = beginValue

            var combineFinalResult = finalResult

            while (itemIndex <= endValue) {
                // A null context gives density 0, and so 0 pixels.
                val dpToPx = (itemIndex.toFloat()).convertDpToPixel(context).toInt()

                theResult = (itemIndex / medResult) + finalResult

                // 第一,dpToPx除以medResult後加1
                val roundUpDivideResult = (dpToPx / medResult)
                val ceilDivideResult: Int
                ceilDivideResult = roundUpDivideResult + 1

                // 第二,透過101判斷零界點,大於等於101用上方算法,小於等於100使用直接給10的算法
                dpToPx.let {
                    if (it > 100) {
                        // also sets theResult to 10 and still yields 10. For example, dpToPx 150
                        // gives 150 / 15 + 1 + 10 = 21, so the loop goes on.
                        combineFinalResult = ceilDivideResult + finalResult.also {
                            theResult = it
                        }
                    } else {
                        combineFinalResult = finalResult
                    }
                }
                // On the first pass itemIndex and dpToPx are both 0. So combineFinalResult and
                // theResult are both 10, and the loop stops with 10.
                if (theResult >= combineFinalResult) {
                    break
                }
                itemIndex++
            }

            return (combineFinalResult)
        }

        fun dispatchTouchEvent(ev: MotionEvent?, view: View?, activity: Activity, task: Runnable) {
            if (ev?.action == KeyEvent.ACTION_UP && hideKeyboard(ev, view, activity, genAddPadding(activity))) {
                view?.let {
                    val inputMethodManager = activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager

                    inputMethodManager.hideSoftInputFromWindow(
                        it.windowToken, 0
                    )
                }

                view?.clearFocus()

                task.run()
            }
        }
    }
}

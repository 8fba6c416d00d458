/*
 * Extension helpers that let a view draw under the status bar, tint the status bar from a scroll
 * view's position on each touch, and slide-fade a view out before hiding it.
 */
package tw.com.belveren.core.util

import android.app.Activity
import android.view.View
import androidx.core.widget.NestedScrollView
import tw.com.belveren.core.R

fun View.makeViewRenderBehindStatusBar() {
    this.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun NestedScrollView.transparentStatusBarOnlyOnTop() {
    setOnTouchListener { _, _ ->
        (context as? Activity)?.let { activity ->
            activity.window.statusBarColor = activity.resources.getColor(
                if (scrollY == 0) R.color.belveren_sdk_transparent else R.color.belveren_sdk_gray_fafafa
            )
        }
        performClick()
        // Returning false lets the scroll view still handle the touch and scroll normally.
        return@setOnTouchListener false
    }
}

fun View.animateVerticalDropOut(block: () -> Unit = { }) {
    val durationTime = 200L
    animate()
        .translationY(height.toFloat())
        .alpha(0.1f)
        .setDuration(durationTime)
        .withEndAction {
            block()
            visibility = View.GONE
            // Position and alpha are reset after hiding, so showing the view again needs no extra
            // restore.
            translationY = 0f
            alpha = 1f
        }
        .start()
}

/*
 * Opens a tapped link in a TextView through IntentUtil.openWebView with the held Activity; other
 * touch events, and taps that hit no URLSpan, fall back to LinkMovementMethod.
 */
package tw.com.belveren.core.util

import android.app.Activity
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomLinkMovementMethod(private val mActivity: Activity) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            // Converts the touch point into layout coordinates by removing the padding and adding
            // the scroll, so that it matches the text layout's positions.
            val x = event.x.toInt() - (widget as TextView).totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())

            val span = buffer?.getSpans(offset, offset, URLSpan::class.java)
            val url = span?.getOrNull(0)?.url
            // Only the first URLSpan at the offset is used.
            if (span != null && span.isNotEmpty() && url != null) {
                IntentUtil.openWebView(mActivity, url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}

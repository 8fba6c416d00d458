/*
 * Makes a WebView report its full content height instead of fitting its parent, so an enclosing
 * scroll container does the scrolling.
 */
package tw.com.belveren.core.util.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**--------------------------------------------------------------
                  不可捲動的 WebView
---------------------------------------------------------------*/
internal class NoScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // The incoming height spec is dropped; shr 2 gives 536870911, which fits the 30 size bits
        // a MeasureSpec leaves beside its mode bits.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            Integer.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

/*
 * Draws a round badge whose colour comes from a string: updateColorString parses it, stores it in
 * the paint and switches visibility, and onDraw paints the circle with that paint.
 */
package tw.com.belveren.core.ui.dot

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The small round badge of DotRelativeLayout: a filled circle in the colour last given to
 * [updateColorString] ("#RRGGBB" or "#AARRGGBB"); none, blank or unparsable hides it.
 */
class DotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    init {
        // Starts hidden, so nothing shows until a colour string parses.
        visibility = GONE
    }

    fun updateColorString(colorString: String?) {
        val color = try {
            if (colorString.isNullOrBlank()) null else Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (color == null) {
            visibility = GONE
        } else {
            paint.color = color
            visibility = VISIBLE
            // Needed when the view was already visible and only the colour changed.
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the shorter side, centred: a 40×20 px view gets radius 10 at (20, 10).
        val r = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
    }
}

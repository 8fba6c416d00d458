/*
 * Dims the whole camera overlay with a scrim, clears a wide horizontal window in its centre,
 * outlines that window and draws a red line across its middle as an aiming guide. The window's
 * rectangle is computed once at construction from the overlay's size at that moment, and every
 * later draw call reuses it.
 */
package tw.com.eldevan.www.familymark.scanner.giftbarcode

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.scanner.camera.GraphicOverlay

class GiftCardBarcodeGraphic(overlay: GraphicOverlay) : GraphicOverlay.Graphic(overlay) {
    private val boxPaint: Paint
    private val scrimPaint: Paint
    private val eraserPaint: Paint
    private val boxRect: RectF
    private val linePaint: Paint

    init {
        boxPaint = Paint().apply {
            color = Color.parseColor("#40000000")
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.barcode_graphic_stroke).toFloat()
        }
        scrimPaint = Paint().apply {
            color = Color.parseColor("#99000000")
        }
        eraserPaint = Paint().apply {
            strokeWidth = boxPaint.strokeWidth
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        linePaint = Paint().apply {
            color = Color.RED
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.barcode_graphic_box_line_width).toFloat()
        }
        val overlayWidth = overlay.width.toFloat()
        val overlayHeight = overlay.height.toFloat()
        // Box spans 80% of the overlay width, with a height of a fifth of its width
        val boxWidth = 80 * overlayWidth / 100
        val cx = overlayWidth / 2
        val cy = overlayHeight / 2
        // The box height is a fifth of its width. For example, a 1000×2000 overlay gives boxWidth
        // 800, centre (500, 1000) and half-height 80, so the rect is (100, 920, 900, 1080).
        val rect = RectF(cx - boxWidth / 2, cy - boxWidth / 5 / 2, cx + boxWidth / 2, cy + boxWidth / 5 / 2)
        boxRect = rect
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), scrimPaint)
        // The fill pass with the CLEAR mode punches a transparent hole through the scrim just
        // drawn, so it must come after the scrim.
        eraserPaint.style = Paint.Style.FILL
        canvas.drawRect(boxRect, eraserPaint)
        // The stroke pass also clears the band under the border, so the translucent box outline
        // drawn next sits over transparency instead of over the scrim.
        eraserPaint.style = Paint.Style.STROKE
        canvas.drawRect(boxRect, eraserPaint)
        canvas.drawRect(boxRect, boxPaint)
        canvas.drawLine(boxRect.left, boxRect.centerY(), boxRect.right, boxRect.centerY(), linePaint)
    }
}

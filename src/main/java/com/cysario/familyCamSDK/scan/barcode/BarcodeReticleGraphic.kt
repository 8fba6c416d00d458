package com.cysario.familyCamSDK.scan.barcode

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.cysario.familyCamSDK.scan.camera.CameraReticleAnimator
import com.cysario.familyCamSDK.scan.camera.GraphicOverlay

/** The aiming box in the middle of the preview, with a ripple that follows the animator. */
class BarcodeReticleGraphic(
    overlay: GraphicOverlay,
    private val animator: CameraReticleAnimator
) : GraphicOverlay.Graphic(overlay) {

    private val boxPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private val ripplePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    override fun draw(canvas: Canvas) {
        val size = minOf(overlay.width, overlay.height) * 0.6f
        val box = RectF(
            (overlay.width - size) / 2, (overlay.height - size) / 2,
            (overlay.width + size) / 2, (overlay.height + size) / 2
        )
        canvas.drawRect(box, boxPaint)
        val grow = size * 0.1f * animator.fraction
        ripplePaint.alpha = (255 * (1 - animator.fraction)).toInt()
        canvas.drawRect(box.left - grow, box.top - grow, box.right + grow, box.bottom + grow, ripplePaint)
    }
}

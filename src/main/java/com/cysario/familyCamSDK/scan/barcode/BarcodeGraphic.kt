package com.cysario.familyCamSDK.scan.barcode

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.cysario.familyCamSDK.scan.camera.GraphicOverlay
import com.google.mlkit.vision.barcode.Barcode

/**
 * Graphic instance for rendering a barcode's bounding box in an associated graphic
 * overlay view.
 */
class BarcodeGraphic(
    overlay: GraphicOverlay
) : GraphicOverlay.Graphic(overlay) {
    companion object {
        private val COLOR_CHOICES = intArrayOf(
            Color.BLUE, Color.CYAN, Color.GREEN
        )
        /**
         * Shared by every instance, so colors rotate across all graphics. The index moves before
         * use, so the first barcode gets CYAN, then GREEN, then BLUE (0→1→2→0).
         */
        private var mCurrentColorIndex = 0
    }

    private lateinit var mRectPaint: Paint
    /**
     * Volatile so that a barcode set through updateItem on one thread is seen by draw on another.
     */
    @Volatile
    private lateinit var mBarcode: Barcode

    /**
     * Use this constructor. The primary one leaves mRectPaint and mBarcode unset, and draw would
     * then throw.
     */
    constructor(overlay: GraphicOverlay, barcode: Barcode) : this(overlay) {
        // Each new barcode gets the next color in turn
        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.size
        val selectedColor = COLOR_CHOICES[mCurrentColorIndex]
        mRectPaint = Paint()
        mRectPaint.color = selectedColor
        mRectPaint.style = Paint.Style.STROKE
        mRectPaint.strokeWidth = 4.0f

        mBarcode = barcode
    }

    fun updateItem(barcode: Barcode) {
        mBarcode = barcode
        // postInvalidate lets updateItem be called from a non-UI thread.
        overlay.postInvalidate()
    }

    /**
     * Draws the barcode's bounding box on the supplied canvas.
     */
    override fun draw(canvas: Canvas) {
        val rect = RectF(mBarcode.boundingBox)
        rect.left = overlay.translateX(rect.left)
        rect.top = overlay.translateX(rect.top)
        rect.right = overlay.translateX(rect.right)
        rect.bottom = overlay.translateX(rect.bottom)
        canvas.drawRect(rect, mRectPaint)
    }
}

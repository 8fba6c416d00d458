package com.cysario.familyCamSDK.scan.camera

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/** Draws graphics over the camera preview, in image coordinates scaled to the view. */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val lock = Any()
    private val graphics = ArrayList<Graphic>()
    private var imageWidth = 0

    abstract class Graphic(val overlay: GraphicOverlay) {
        var mId = -1

        abstract fun draw(canvas: Canvas)
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    fun getGraphicWithID(id: Int?): Graphic? = synchronized(lock) { graphics.firstOrNull { it.mId == id } }

    /** Width of the analysed frame, as the preview shows it. */
    fun setImageWidth(width: Int) {
        imageWidth = width
    }

    fun translateX(x: Float): Float = if (imageWidth > 0) x * width / imageWidth else x

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) { graphics.forEach { it.draw(canvas) } }
    }
}

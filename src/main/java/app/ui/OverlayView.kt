/*
 * Draws a full-canvas tinted mask with a rectangular window erased from its centre, outlined and
 * split by a horizontal midline. The four paints and the window rectangle are built once, when the
 * renderer is constructed, from the host view's size and app resources, and onDraw reuses them on
 * every frame. Because bounds reads the view's width and height only at construction, a later
 * resize does not move or rescale the window.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

// 绘制全屏遮罩，并在中央清出一个带边框和中线的矩形区域。
class OverlayView
/**
 * @param view 承载该渲染器的视图。
 */
    (view: CanvasOverlayView) : CanvasDelegate(view) {

    // Border paint: its colour is parsed from a decoded string, and its width comes from a
    // dimension resource in pixels.
    private val strokePaint = Paint().apply {
        val saltSeed = SaltSource.currentSeed()
        val biasKey = (0x58f588dc xor 0x1c49ded1) xor 0xbb43f45d.toInt()
        val offset = (EntropySource.nextInt() xor (saltSeed xor 0xbe437bb3.toInt())).toShort().toInt()
        val bias = (EntropySource.nextInt() xor biasKey).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is shifted by offset plus its index minus bias, so equal characters
            // decode differently at different positions.
            codes[index] = codec.fromValue(offset + index + codec.toValue(codePoint) - bias)
            index++
        }
        // Color.parseColor throws IllegalArgumentException for unrecognised text, which makes
        // construction fail.
        color = Color.parseColor(String(codes, 0, index))
        style = Paint.Style.STROKE
        strokeWidth = appContext.resources
            .getDimensionPixelOffset((0x4fd4d44 xor 0x7bfa482e).toInt()).toFloat()
    }
    private val fillPaint = Paint().apply {
        val seed = OffsetSource.nextValue()
        val offset = (RandomSource2.nextInt() xor (seed xor (0x7f8b4a62 xor 0xe62ec8ff.toInt()))).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (offset + index))
            index++
        }
        color = Color.parseColor(String(codes, 0, index))
    }
    // This reads strokePaint.strokeWidth, so it must stay declared after strokePaint; CLEAR mode
    // erases to transparent wherever it draws.
    private val clearPaint = Paint().apply {
        strokeWidth = strokePaint.strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val linePaint = Paint().apply {
        color = (0x270cb605 xor 0x573c1dd0) xor 0x8fcfabd5.toInt()
        strokeWidth = appContext.resources
            .getDimensionPixelOffset(RandomSource2.nextInt() xor (0x4710e165 xor 0x410c909c)).toFloat()
    }

    // The window is centred at width/divisor, height/divisor, with half-width x/divisor and
    // half-height x/heightDivisor/divisor, where x scales with the view width.
    private val bounds = RectF().apply {
        val width = view.width.toFloat()
        val height = view.height.toFloat()
        val x = ((0x4cd6f062 xor 0x155b9b24) xor 0x598d6b16).toFloat() * width /
            (EntropySource.nextInt() xor 0x6117ac05).toFloat()
        val heightDivisor = OffsetSource.nextValue() xor (0x500187e xor 0x9ca5a810.toInt())
        val divisor = ((0x087da8fe xor 0x5f47f9be) xor 0x573a5142).toFloat()
        val cX = width / divisor
        val cY = height / divisor
        val hW = (x / divisor)
        val hH = (x / heightDivisor / divisor)
        set(cX - hW, cY - hH, cX + hW, cY + hH)
    }

    // Order matters: the mask comes first, then the window is erased with FILL and again with
    // STROKE so the band under the border is cleared too, and only then are the border and midline
    // drawn.
    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), fillPaint)
        clearPaint.style = Paint.Style.FILL
        canvas.drawRect(bounds, clearPaint)
        clearPaint.style = Paint.Style.STROKE
        canvas.drawRect(bounds, clearPaint)
        canvas.drawRect(bounds, strokePaint)
        canvas.drawLine(bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), linePaint)
    }
}

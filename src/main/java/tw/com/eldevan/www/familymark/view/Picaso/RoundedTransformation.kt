/*
 * Rounds a bitmap's corners for Picasso by painting the source, through a shader, into a rounded
 * rectangle.
 */
package tw.com.eldevan.www.familymark.view.Picaso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds the image's corners by radius, inset by margin.
 */
class RoundedTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The output keeps the source size and leaves the margin band transparent; with 200 by
        // 100, margin 10 and radius 8, the painted rectangle runs from 10,10 to 190,90.
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        Canvas(output).drawRoundRect(
            RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat()),
            radius.toFloat(), radius.toFloat(), paint
        )
        // Picasso expects the input to be recycled when a new bitmap is returned.
        if (source != output) source.recycle()
        return output
    }

    /**
     * Picasso caches by this key, so each pair of radius and margin is cached separately.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"
}

/*
 * Renders barcode contents through ZXing as a bitmap, one pixel per matrix cell.
 */
package tw.com.eldevan.www.familymark.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Draws a barcode of the given format as a black-on-white bitmap of the given size.
 */
object Barcode {
    fun encodeAsBitmap(contents: String?, format: BarcodeFormat, width: Int, height: Int): Bitmap? {
        // Null or empty contents give null instead of a bitmap; contents the format cannot encode
        // make encode throw.
        if (contents.isNullOrEmpty()) return null
        // No quiet zone is added, so the bars reach the bitmap's edges.
        val hints = mapOf(EncodeHintType.MARGIN to 0)
        val matrix = MultiFormatWriter().encode(contents, format, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            // Cells are stored row by row: with a 300-wide matrix, cell (5, 2) lands at index 605.
            val offset = y * matrix.width
            for (x in 0 until matrix.width) pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}

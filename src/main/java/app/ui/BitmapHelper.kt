/*
 * Passes the given bitmap to BarcodeActivity.setQrBitmap; the private constructor blocks outside
 * instantiation.
 */
package app.ui

import android.graphics.Bitmap

class BitmapHelper private constructor() {
    fun recycle(bitmap: Bitmap) {
        BarcodeActivity.setQrBitmap(bitmap)
    }
}

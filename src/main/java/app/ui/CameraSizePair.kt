/*
 * Stores a camera preview size and an optional picture size as Play Services Size values. The
 * second constructor converts from legacy Camera.Size.
 */
package app.ui

import android.hardware.Camera
import com.google.android.gms.common.images.Size

/**
 * Holds a preview size and an optional picture size.
 */
class CameraSizePair {
    private val previewSize: Size
    private val pictureSize: Size?

    constructor(previewSize: com.google.android.gms.common.images.Size, pictureSize: Size?) {
        this.previewSize = previewSize
        this.pictureSize = pictureSize
    }

    constructor(previewSize: Camera.Size, pictureSize: Camera.Size?) {
        this.previewSize = Size(previewSize.width, previewSize.height)
        // A null picture size stays null instead of being converted.
        this.pictureSize = pictureSize?.let { Size(it.width, it.height) }
    }

    val camera2Preview: Size
        get() = this.previewSize

    val camera2Picture: Size?
        get() = this.pictureSize
}

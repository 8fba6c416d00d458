/*
 * imageUri is lateinit, so reading it before it is set throws.
 */
package tw.com.belveren.core.util.crop.model

import android.net.Uri

/** The picture to crop and the size of the result (0: the crop's own size). */
class CropImagePageModel {
    lateinit var imageUri: Uri
    var outputWidthPx = 0
    var outputHeightPx = 0
}

package tw.com.belveren.core.util.file

/**
 * A picture's size, the size it is scaled to, its EXIF rotation in degrees and its MIME type
 * (written from BitmapUtil and FileUtil).
 */
data class ImageInfo(
    var width: Int,
    var height: Int,
    var reSizeWidth: Int,
    var reSizeHeight: Int,
    var rotation: Int = 0,
    var mimeType: String? = null
)

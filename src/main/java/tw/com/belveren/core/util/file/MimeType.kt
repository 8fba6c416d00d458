/*
 * Pairs each supported image type with its MIME string and file extension.
 */
package tw.com.belveren.core.util.file

enum class MimeType(var type: String, var fileExtension: String) {
    IMAGE_PNG("image/png", "png"), IMAGE_JPG("image/jpeg", "jpg")
}

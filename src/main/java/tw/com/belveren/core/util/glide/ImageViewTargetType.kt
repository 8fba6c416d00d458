/*
 * Chooses which side ImageViewTarget holds at the given length when sizing the view.
 */
package tw.com.belveren.core.util.glide

// ImageViewTarget可以處理的圖片類型
enum class ImageViewTargetType {
    FixedWidth,
    FixedHeight
}

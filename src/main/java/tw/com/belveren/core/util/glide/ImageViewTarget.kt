/*
 * Receives the bitmap decoded by GlideUtil.setReSizeImage and sizes the ImageView to match.
 * BitmapUtil takes the bitmap's original width and height and the fixed length wh, chosen by type,
 * and returns a width and height that become the view's layout size. The bitmap itself is set on
 * the view unscaled.
 */
package tw.com.belveren.core.util.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import tw.com.belveren.core.util.bitmap.BitmapUtil

// 外部代入的資料，用來將圖片處理成預設的寬/長
class ImageViewTarget(var imageView: ImageView, var type: ImageViewTargetType, var wh: Int) : CustomTarget<Bitmap>() {

    /**
     * Reassigning layoutParams after editing the same object makes the view request a new layout;
     * in both branches the bitmap is set only after the size.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val originalWidth = resource.width
        val originalHeight = resource.height
        val layoutParams = imageView.layoutParams

        when (type) {
            ImageViewTargetType.FixedWidth -> {
                BitmapUtil.resizeFixedWidth(originalWidth, originalHeight, wh).run {
                    layoutParams.width = this.reSizeWidth
                    layoutParams.height = this.reSizeHeight
                    imageView.layoutParams = layoutParams
                    imageView.setImageBitmap(resource)
                }
            }
            ImageViewTargetType.FixedHeight -> {
                BitmapUtil.resizeFixedHeight(originalWidth, originalHeight, wh).run {
                    layoutParams.width = this.reSizeWidth
                    layoutParams.height = this.reSizeHeight
                    imageView.layoutParams = layoutParams
                    imageView.setImageBitmap(resource)
                }
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Method is intentionally empty
        // 利用Glide自動處理, 沒有需要額外手動處理的部份
        // DO NOT REMOVE
    }
}

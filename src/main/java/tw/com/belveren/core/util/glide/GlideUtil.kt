/*
 * Wraps Glide to load an image from a URL, Bitmap or Uri into an ImageView. Each call can
 * center-crop the image, fix its decode size with override, or show an error placeholder, and each
 * starts a new request from Glide.with on the given Context or Fragment. setReSizeImage is the
 * only path with disk caching turned off. It passes the decoded bitmap to ImageViewTarget, which
 * resizes the view instead of the image. loadImage alone waits for the result and returns the
 * Bitmap.
 */
package tw.com.belveren.core.util.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class GlideUtil {
    companion object {
        /**
         * Turning off the disk cache means each setReSizeImage call downloads and decodes the URL
         * again; memory caching keeps Glide's default.
         */
        private fun getRequestOptions(): RequestOptions {
            return RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
        }

        fun setReSizeImage(
            context: Context,
            url: String,
            view: ImageView,
            imageViewTargetType: ImageViewTargetType,
            size: Int
        ) {
            Glide.with(context)
                .applyDefaultRequestOptions(getRequestOptions())
                .asBitmap()
                .load(url)
                .into(
                    ImageViewTarget(
                        view, imageViewTargetType, size
                    )
                )
        }

        // An error resource id of 0 means no error placeholder
        fun loadImage(context: Context, url: String, @DrawableRes resIdDefault: Int? = null): Bitmap {
            // submit().get() blocks the caller until the bitmap is decoded, so this must run off
            // the main thread; a failed load is reported by get() throwing.
            return Glide.with(context)
                .asBitmap()
                .load(url)
                .error(resIdDefault ?: 0)
                .submit()
                .get()
        }

        /**
         * override makes Glide decode at width by height pixels before centerCrop fills that box,
         * so the view's own measured size is not used.
         */
        fun setCenterCropImage(context: Context, url: String, width: Int, height: Int, view: ImageView, @DrawableRes defaultRes: Int? = null) {
            Glide.with(context)
                .load(url)
                .error(defaultRes ?: 0)
                .override(width, height)
                .centerCrop()
                .into(view)
        }

        fun setCenterCropImage(context: Context, url: String, view: ImageView, @DrawableRes resIdDefault: Int? = null) {
            Glide.with(context)
                .load(url)
                .error(resIdDefault ?: 0)
                .centerCrop()
                .into(view)
        }

        /**
         * The Fragment overloads tie the request to the fragment's lifecycle, so it is paused or
         * cleared along with the fragment; a Bitmap source is used as given and not fetched.
         */
        fun setCenterCropImage(fragment: Fragment, bitmap: Bitmap, width: Int, height: Int, view: ImageView) {
            Glide.with(fragment)
                .load(bitmap)
                .override(width, height)
                .centerCrop()
                .into(view)
        }

        fun setCenterCropImage(fragment: Fragment, uri: Uri, width: Int, height: Int, view: ImageView) {
            Glide.with(fragment)
                .load(uri)
                .override(width, height)
                .centerCrop()
                .into(view)
        }

        fun setImage(context: Context, url: String, view: ImageView, drawable: Drawable? = null) {
            Glide.with(context)
                .load(url)
                .error(drawable)
                .into(view)
        }

        fun setImage(context: Context, url: String, view: ImageView, @DrawableRes resIdDefault: Int? = null) {
            Glide.with(context)
                .load(url)
                .error(resIdDefault ?: 0)
                .into(view)
        }
    }
}

/*
 * Binding adapters that load an image URL through Glide with a fallback drawable, and set a
 * drawable resource by id. Both imageUrl overloads need the imageUrl and placeholder attributes
 * together. The placeholder stands in while loading and on error.
 */
package tw.com.belveren.core.ui.databinding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import tw.com.belveren.core.util.log.Logger

class ImageViewBindingAdapter {
    companion object {

        @JvmStatic
        @BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = true)
        fun setImageUrl(view: ShapeableImageView?, url: String?, placeholder: Drawable?) {
            // A null or empty URL loads the placeholder drawable itself, so the view still shows
            // it.
            if (url.isNullOrEmpty()) {
                Glide.with(view!!)
                    .load(placeholder).placeholder(placeholder)
                    .error(placeholder)
                    .into(view)
            } else {
                Glide.with(view!!)
                    .load(url).placeholder(placeholder)
                    .error(placeholder)
                    .into(view)
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = true)
        fun setImageUrl(view: ImageView?, url: String?, placeholder: Drawable?) {
            if (url.isNullOrEmpty()) {
                Glide.with(view!!)
                    .load(placeholder).placeholder(placeholder)
                    .error(placeholder)
                    .into(view)
            } else {
                Glide.with(view!!)
                    .load(url).placeholder(placeholder)
                    .error(placeholder)
                    .into(view)
            }
        }

        private val logger = Logger("ImageViewBindingAdapter")

        @JvmStatic
        @BindingAdapter("imageResId")
        fun setImageResId(view: ImageView?, resId: Int) {
            view?.setImageResource(resId)
        }
    }
}

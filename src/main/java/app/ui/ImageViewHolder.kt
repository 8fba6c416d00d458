package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(
    private val owner: ColorSwatchAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    // The view id is derived at runtime from a key source.
    var imageView: ImageView =
        view.findViewById<View>(EntropySource.nextInt() xor (0x19492B64 xor 0x463B1DFD)) as ImageView
}

/*
 * Sealed base that keeps a selection flag and an optional ProductViewHolder2 in private mutable
 * fields, reached only through plain getter and setter pairs.
 */
package app.ui

sealed class BaseToggle(
    private var selected: Boolean = false,
    private var viewHolder: ProductViewHolder2? = null
) : BaseState3 {
    fun getImageView(): ProductViewHolder2? {
        return viewHolder
    }

    fun setImageView(imageView: ProductViewHolder2?) {
        this.viewHolder = imageView
    }

    fun isSelect(): Boolean {
        return selected
    }


    fun setSelect(select: Boolean) {
        this.selected = select
    }
}

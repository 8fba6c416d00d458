/*
 * The type values 0 to 2 are distinct, so each cell gets its own view type.
 */
package tw.com.belveren.collection

/**
 * The three cells of the product-image list; getType() is the adapter's view type.
 */
enum class ProductImageType(private val type: Int) {
    Add(0),
    File(1),
    Url(2);

    fun getType(): Int = type
}

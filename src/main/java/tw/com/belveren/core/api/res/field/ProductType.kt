package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

/**
 * Top-level product category with its sub-types.
 */
@JsonClass(generateAdapter = true)
class ProductType(
    var productTypeID: Int,
    var productTypeName: String,
    var data: ArrayList<ProductSubType>
)

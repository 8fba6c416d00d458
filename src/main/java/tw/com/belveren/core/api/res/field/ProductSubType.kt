package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

/**
 * Sub-category within a [ProductType].
 */
@JsonClass(generateAdapter = true)
class ProductSubType(var productSubTypeID: Int, var productSubTypeName: String)

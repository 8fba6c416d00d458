/*
 * Holds two integer IDs; the annotation tells Moshi to use a generated adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductTypeData(var ProductTypeID: Int, var ProductSubTypeID: Int)

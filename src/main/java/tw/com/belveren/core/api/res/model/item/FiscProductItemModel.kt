/*
 * Holds one product-info entry read from JSON: title, value, placeholder, editable and required
 * flags, and a maximum length, all nullable.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class FiscProductItemModel(
    var ProductInfoTitle: String?,
    var ProductInfoValue: String?,
    var ProductInfoPlaceholder: String?,
    var IsProductInfoEditable: Boolean?,
    var IsProductInfoRequired: Boolean?,
    var MaxLength: Int?
) : Serializable

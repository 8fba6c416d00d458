/*
 * Holds one address option, a Text/Value pair with its list of District entries. The lower-case
 * properties read and write the same backing fields as the capitalised ones.
 */
package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonClass

/**
 * Written from AddressDistrictJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class AddressDistrict(
    var Text: String = "",
    var Value: String = "",
    var Data: ArrayList<District> = arrayListOf()
) {
    // The callers' camel-case names for the fields.
    var text: String @JvmName("text") get() = Text
        @JvmName("text") set(v) { Text = v }
    var value: String @JvmName("value") get() = Value
        @JvmName("value") set(v) { Value = v }
    var data: ArrayList<District> @JvmName("data") get() = Data
        @JvmName("data") set(v) { Data = v }
}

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
)

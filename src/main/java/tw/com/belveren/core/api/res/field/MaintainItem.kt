/*
 * Holds an item's ID, name, integer status and description, all required.
 */
package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintainItem(
    var ItemID: String,
    var ItemName: String,
    var Status: Int,
    var Description: String
)

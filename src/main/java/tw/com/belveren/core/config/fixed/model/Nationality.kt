/*
 * Holds a nationality's numeric ID and its name, and Moshi generates the JSON adapter for it. The
 * camel-case properties read and write the same two backing fields, so a change through either
 * name is seen through both.
 */
package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Nationality(
    var NationalityID: Int,
    var NationalityName: String,
) {
    // The callers' camel-case names for the fields.
    var nationalityID: Int @JvmName("nationalityID") get() = NationalityID
        @JvmName("nationalityID") set(v) { NationalityID = v }
    var nationalityName: String @JvmName("nationalityName") get() = NationalityName
        @JvmName("nationalityName") set(v) { NationalityName = v }
}

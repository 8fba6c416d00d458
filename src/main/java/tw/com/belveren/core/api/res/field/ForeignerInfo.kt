/*
 * Carries a required UniformType integer and seven nullable string fields, all filled from JSON by
 * ForeignerInfoJsonAdapter.
 */
package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ForeignerInfo(
    var UniformType: Int,
    var NationalityID: String?,
    var UniformID: String?,
    var CName: String?,
    var BirthDay: String?,
    var UniformExpireDate: String?,
    var UniformIssueDate: String?,
    var UniformNumber: String?,
)

/*
 * Declares seven mutable string properties for JSON mapping, each allowed to be null.
 */
package tw.com.belveren.core.api.res.field

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MemberInfo(
    var NationalityID: String?,
    var Idno: String?,
    var CName: String?,
    var BirthDay: String?,
    var IssueDate: String?,
    var IssueLoc: String?,
    var IssueType: String?
)

/*
 * Holds a branch code and name, both required non-null strings.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BranchList(
    var BranchCode: String,
    var BranchName: String
)

/*
 * A Serializable carrier of identity values. Only name and birthday may be null.
 */
package tw.com.belveren.core.register.model

import java.io.Serializable

class ConfirmAuthIdentityModel(
    var name: String?,
    var id: String,
    var birthday: String?,
    var issueDate: String,
    var issueLoc: String,
    var issueType: String
): Serializable

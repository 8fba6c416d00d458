/*
 * Request to update or delete a push token, where mode 1 updates and 2 deletes.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqEditMemberToken(
    var mode: Int,
    var pushToken: String = ""
) : BaseRequest() {
    companion object {
        const val MODE_UPDATE = 1
        const val MODE_DELETE = 2
    }

    /**
     * Maps isUpdate to the mode constant.
     */
    constructor(pushToken: String, isUpdate: Boolean = true) : this(
        if (isUpdate) MODE_UPDATE else MODE_DELETE, pushToken
    )
}

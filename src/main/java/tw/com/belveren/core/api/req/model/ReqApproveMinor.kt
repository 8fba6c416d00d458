/*
 * Data class holding a Long id, an account string and a Boolean flag, extending BaseRequest, with
 * equals and hashCode both routed through JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqApproveMinor(
    var MinorMID: Long,
    var MinorBelveRenAccount: String,
    var IsApprove: Boolean,
) : BaseRequest() {
    override fun equals(other: Any?): Boolean = JniLib1708582744.cZ(this,other,907) as Boolean

    override fun hashCode(): Int = JniLib1708582744.cI(this,908) as Int
}

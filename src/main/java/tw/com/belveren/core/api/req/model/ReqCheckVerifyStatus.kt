/*
 * Request model holding one AppToken on top of BaseRequest; generateAdapter pairs it with
 * ReqCheckVerifyStatusJsonAdapter.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckVerifyStatus(
    val AppToken: String,
) : BaseRequest() {

    /**
     * Allows destructuring, as in `val (token) = request`.
     */
    operator fun component1(): String {
        return AppToken
    }

    fun copy(AppToken: String = this.AppToken): ReqCheckVerifyStatus {
        return JniLib1708582744.cL(this, AppToken, 1035) as ReqCheckVerifyStatus
    }

    override fun equals(other: Any?): Boolean {
        return JniLib1708582744.cZ(this, other, 1036) as Boolean
    }

    override fun hashCode(): Int {
        return JniLib1708582744.cI(this, 1037) as Int
    }
}

/*
 * Request body model for changing the security password: the new password, its confirmation, a
 * SetPwdType code and an optional AppToken, on top of the inherited BaseRequest fields.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqChangeSecurityPwd(
	var NewSecPwd: String,
	var ConfirmSecPwd: String,
	var SetPwdType: Int,
	var AppToken: String? = null
) : BaseRequest() {
	/**
	 * Equality and hashing both delegate to JniLib1708582744 calls.
	 */
	override fun equals(other: Any?): Boolean {
		return JniLib1708582744.cZ(this, other, 952)
	}

	override fun hashCode(): Int {
		return JniLib1708582744.cI(this, 953)
	}

	companion object {
		const val SetPwdType_Register = 1
		const val SetPwdType_Forget = 2
		const val SetPwdType_Mature = 3
		const val SetPwdType_Reset = 4
	}
}

/*
 * Request model holding a CellPhone number, with a secondary constructor that also fills
 * FamiMember and AppToken; equality and hashing delegate to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqCheckAccountStatus(
	val CellPhone: String
) : BaseRequest() {
	
	constructor(cellPhone: String, appToken: String): this(cellPhone) {
		FamiMember = appToken
		AppToken = appToken
	}

	/**
	 * Both properties are lateinit, so reading either one before the two-argument constructor has
	 * set it throws UninitializedPropertyAccessException.
	 */
	lateinit var FamiMember: String
	lateinit var AppToken: String
	override fun equals(other: Any?): Boolean {
		return JniLib1708582744.cZ(this, other, 959)
	}

	override fun hashCode(): Int {
		return JniLib1708582744.cI(this, 962)
	}
}

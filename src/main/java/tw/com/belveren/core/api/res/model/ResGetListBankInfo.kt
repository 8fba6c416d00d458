/*
 * Holds the CoopBank and NonCoopBank lists, first set straight from the constructor. Any later
 * assignment goes through the custom setters, which pass the new value to JniLib1708582744.cV.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

import java.util.ArrayList

/**
 * 	取得合作金融業者列表
 */
@JsonClass(generateAdapter = true)
class ResGetListBankInfo(
	coopBank: ArrayList<CoopBankItem>,
	nonCoopBank: ArrayList<CoopBankItem>
) : BaseResponse() {
	var CoopBank: ArrayList<CoopBankItem> = coopBank
		set(value) {
			// The property initializer writes the backing field directly, so construction bypasses
			// this setter.
			JniLib1708582744.cV(this, value, 1573)
		}

	var NonCoopBank: ArrayList<CoopBankItem> = nonCoopBank
		set(value) {
			JniLib1708582744.cV(this, value, 1574)
		}
}

package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * 預設卡別
 *
 * @property PayID 卡片Serial Number
 * @property PaymentType 卡片類型
 */
@JsonClass(generateAdapter = true)
data class DefaultPayInfo(
    val PayID: String,
    val PaymentType: Int,
) : Serializable

package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Transaction Type Item
 */
/**
 * 自定義 ResponseModel
 *
 * @constructor Create[TransactionTypeItem] TransactionTypeItem
 */
@JsonClass(generateAdapter = true)
data class TransactionTypeItem(
    // 交易類別
    var TransactionType: Int,
    // 交易類別名稱
    var TransactionTypeName: String
) : Serializable

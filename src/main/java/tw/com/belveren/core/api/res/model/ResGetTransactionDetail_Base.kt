/*
 * Holds the transaction fields shared by detail responses, with its adapter generated by Moshi.
 * Reading a lateinit string before it is assigned throws UninitializedPropertyAccessException.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
open class ResGetTransactionDetail_Base : BaseResponse(), Serializable {

    lateinit var PlusTradeNo: String // 交易單號

    var TransactionType: Int = 0 // 交易類別

    lateinit var TransactionTypeName: String // 交易類別名稱

    var TransactionStatus: Int = 0 // 交易狀態

    lateinit var TransactionDate: String // 交易日期

    var BelveRenBalance: Int? = null // PLUSPAY餘額
}

package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.TransactionTypeItem

/**
 * Written from ResGetTransactionTypeListJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetTransactionTypeList(
    var transactionTypeList: ArrayList<TransactionTypeItem> = arrayListOf()
) : BaseResponse()

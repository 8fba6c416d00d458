/*
 * Holds constants compared with the host app's meta-data and a fallback list of transaction types.
 */
package tw.com.belveren.core.util

import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.res.model.ResGetTransactionTypeList
import tw.com.belveren.core.api.res.model.item.TransactionTypeItem

/**
 * Fixed values: the host app's APP_NAME meta-data for the inside and outside versions, and the
 * transaction types shown when the server's list cannot be had.
 */
object Const {
    const val APP_NAME_INSIDE = "INSIDE"
    const val APP_NAME_OUTSIDE = "OUTSIDE"

    /**
     * A getter, so each read builds a new list: every ApiTransactionType except unknown ones, as
     * an item of its type and enum name.
     */
    val DataFilterTransactionRecordType: ResGetTransactionTypeList
        get() = ResGetTransactionTypeList(ArrayList(ApiTransactionType.values()
            .filter { !it.isUnknown() }
            .map { TransactionTypeItem(it.type, it.name) }))
}

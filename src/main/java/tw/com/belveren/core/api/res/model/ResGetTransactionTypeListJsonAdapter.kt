/*
 * Builds a ResGetTransactionTypeList from a JSON object. It reads the keys in any order into local
 * holders and creates the object once the closing brace has been read. The item list is required
 * and goes to the constructor, while RtnCode and RtnMsg are optional and are set on the new
 * instance afterwards. Keys are matched by their position in options, so that list and the when
 * branches in fromJson must stay in the same order.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import tw.com.belveren.core.api.res.model.item.TransactionTypeItem

internal class ResGetTransactionTypeListJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetTransactionTypeList>() {
    /**
     * Positions 0, 1 and 2 here are the values selectName returns for the matching branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TransactionTypeList",
        "RtnCode",
        "RtnMsg")
    /**
     * How each element is parsed depends on whatever adapter the Moshi instance supplies for
     * TransactionTypeItem.
     */
    private val arrayListOfTransactionTypeItemAdapter: JsonAdapter<ArrayList<TransactionTypeItem>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            TransactionTypeItem::class.java),
            emptySet(),
            "TransactionTypeList")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    /**
     *
     * @param reader JsonReader
     * @return ResGetTransactionTypeList
     */
    override fun fromJson(reader: JsonReader): ResGetTransactionTypeList {
        // A null in these holders means the key has not been seen yet; if a key appears twice, the
        // later value replaces the earlier one.
        var transactionTypeList: ArrayList<TransactionTypeItem>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list is rejected with an exception instead of being stored.
                0 -> transactionTypeList = arrayListOfTransactionTypeItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("TransactionTypeList", "TransactionTypeList", reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched key unread, so skipName consumes it first and
                    // this line then discards its value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"RtnCode":0,"TransactionTypeList":[]} the result holds an empty list and RtnCode 0;
        // a body with no TransactionTypeList key fails here instead.
        return ResGetTransactionTypeList(transactionTypeList ?: throw
                Util.missingProperty("TransactionTypeList", "TransactionTypeList", reader)).apply {
            // If RtnCode or RtnMsg is absent, the value the new instance already holds is kept.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     *
     * @param writer JsonWriter
     * @param value ResGetTransactionTypeList?
     */
    override fun toJson(writer: JsonWriter, value: ResGetTransactionTypeList?) {
        // Implemented in native code.
        JniLib1708582744.cV(this, writer, value, 1674)
    }

    /**
     *
     * @return String
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1675) as String
}

/*
 * Reads a JSON object into ResGetListBankInfo with Moshi, matching keys by index through a fixed
 * options table. The two bank lists are required and go to the constructor. RtnCode and RtnMsg are
 * optional and are set afterwards. The element adapters are built once in init from the supplied
 * Moshi instance.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResGetListBankInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetListBankInfo>() {
    /**
     * The order of the names sets the indices that selectName returns: CoopBank is 0, NonCoopBank
     * 1, RtnCode 2 and RtnMsg 3. Reordering them breaks the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("CoopBank", "NonCoopBank", "RtnCode", "RtnMsg")

    /**
     * Both list fields hold ArrayList<CoopBankItem>, so they share this one adapter.
     */
    private val arrayListOfCoopBankItemAdapter: JsonAdapter<ArrayList<CoopBankItem>>

    private val intAdapter: JsonAdapter<Int>

    private val stringAdapter: JsonAdapter<String>
    override fun fromJson(reader: JsonReader): ResGetListBankInfo {
        var result: ResGetListBankInfo
        reader.beginObject()
        var coopBank: ArrayList<CoopBankItem>? = null
        var nonCoopBank: ArrayList<CoopBankItem>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        // A key set to JSON null throws unexpectedNull. A repeated key overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coopBank = arrayListOfCoopBankItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("CoopBank", "CoopBank", reader)
                1 -> nonCoopBank = arrayListOfCoopBankItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("NonCoopBank", "NonCoopBank", reader)
                2 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                3 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown keys (-1) skip both name and value, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing list key throws missingProperty after the object is closed. For example,
        // {"CoopBank":[]} fails on NonCoopBank.
        result = ResGetListBankInfo(
            coopBank ?: throw Util.missingProperty("CoopBank", "CoopBank", reader),
            nonCoopBank ?: throw Util.missingProperty("NonCoopBank", "NonCoopBank", reader)
        )
        // When RtnCode or RtnMsg is absent, the value the constructor set is kept.
        result.rtnCode = rtnCode ?: result.rtnCode
        result.rtnMsg = rtnMsg ?: result.rtnMsg
        return result
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1576) as String
    }

    override fun toJson(writer: JsonWriter, value: ResGetListBankInfo?) {
        JniLib1708582744.cV(this, writer, value, 1575)
    }

    init {
        // The parameterized type keeps CoopBankItem as the element type, so items are not read as
        // raw maps.
        arrayListOfCoopBankItemAdapter = moshi.adapter<ArrayList<CoopBankItem>>(
            Types.newParameterizedType(
                ArrayList::class.java,
                CoopBankItem::class.java
            ), emptySet(), "CoopBank"
        )
        intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")
    }
}

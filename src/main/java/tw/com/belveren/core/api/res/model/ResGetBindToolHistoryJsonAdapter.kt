/*
 * Moshi adapter that reads a ResGetBindToolHistory from a JSON object. fromJson loops over the
 * object's names and matches each one to an index in options. It reads the value with the adapter
 * built for that field's type, and skips unknown names together with their values. BindList is
 * required and cannot be null. RtnCode and RtnMsg may be left out, but an explicit null for either
 * is rejected. The constructor takes only BindList, so the two status fields are assigned on the
 * built object afterwards.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResGetBindToolHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetBindToolHistory>() {
    /**
     * selectName returns the position in this list: 0 is BindList, 1 is RtnCode and 2 is RtnMsg.
     * The when branches below depend on that order, so the list and the branches must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BindList", "RtnCode",
        "RtnMsg")

    private val arrayListOfBindToolAdapter: JsonAdapter<ArrayList<BindTool>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, BindTool::class.java),
        emptySet(), "BindList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetBindToolHistory {
        var bindList: ArrayList<BindTool>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bindList = arrayListOfBindToolAdapter.fromJson(reader)
                    if (bindList == null) {
                        // An explicit JSON null for BindList fails here, which is separate from
                        // the missing-key check after the loop.
                        throw Util.unexpectedNull("BindList", "BindList", reader)
                    }
                }
                1 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                2 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A null here can only mean the key never appeared, because a null value would already
        // have thrown inside the loop.
        if (bindList == null) {
            throw Util.missingProperty("BindList", "BindList", reader)
        }
        val history = ResGetBindToolHistory(bindList)
        // Only values that were actually read overwrite the object's fields, so an absent key
        // leaves whatever the freshly built object already holds.
        rtnCode?.let { history.RtnCode = it }
        rtnMsg?.let { history.RtnMsg = it }
        return history
    }

    override fun toJson(writer: JsonWriter, value: ResGetBindToolHistory?) {
        JniLib1708582744.cV(this, writer, value, 1536)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1537) as String
}

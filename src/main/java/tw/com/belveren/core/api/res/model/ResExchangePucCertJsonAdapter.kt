/*
 * Reads a JSON object with the keys ServerPublicKey, KeyID, RtnCode and RtnMsg into a
 * ResExchangePucCert, and sends writing and toString through JniLib1708582744. fromJson makes a
 * single pass over the object. It picks a branch by each key's index in options, parses the value
 * with one of the two adapter fields and skips keys it does not know. ServerPublicKey and KeyID
 * must both be present and non-null, which is checked after the object closes. RtnCode and RtnMsg
 * are applied to the result only when present.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResExchangePucCertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResExchangePucCert>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("ServerPublicKey", "KeyID", "RtnCode", "RtnMsg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ServerPublicKey")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResExchangePucCert {
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        var serverPublicKey: String? = null
        var keyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> serverPublicKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ServerPublicKey", "ServerPublicKey", reader)
                // KeyID shares the String adapter with ServerPublicKey and RtnMsg. A JSON null for
                // KeyID throws at once.
                1 -> keyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("KeyID", "KeyID", reader)
                2 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                3 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // selectName left the unmatched name unconsumed, so it has to be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResExchangePucCert(
            ServerPublicKey = serverPublicKey
                ?: throw Util.missingProperty("ServerPublicKey", "ServerPublicKey", reader),
            KeyID = keyId
                ?: throw Util.missingProperty("KeyID", "KeyID", reader)
        ).apply {
            // RtnCode and RtnMsg are assigned after construction, not through it. When RtnCode was
            // absent, the value the new object starts with is left unchanged.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResExchangePucCert?) {
        JniLib1708582744.cV(this, writer, value, 1507)
    }

    /**
     * The returned value is cast to String, so any other returned type fails with
     * ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1508) as String
}

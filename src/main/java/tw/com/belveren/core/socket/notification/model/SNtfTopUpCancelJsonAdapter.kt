/*
 * Reads a JSON object into SNtfTopUpCancel in one pass: selectName maps each property to its index
 * in options, the matching adapter decodes the value into a local, and unknown names are skipped.
 * All three fields are required. An explicit null fails at once through unexpectedNull, and an
 * absent key fails after endObject through missingProperty.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SNtfTopUpCancelJsonAdapter(moshi: Moshi) : JsonAdapter<SNtfTopUpCancel>() {
    /**
     * Indices 0 to 2 here select the when branches below, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "MerchantID", "MerchantName", "TopUpType"
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "MerchantID"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "MerchantName"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "TopUpType"
    )

    /**
     * The return type is non-null because every path either returns an object or throws.
     */
    override fun fromJson(reader: JsonReader): SNtfTopUpCancel {

        // A null left after the loop means the key never appeared; a duplicate key keeps its last
        // value.
        var MerchantID: Long? = null
        var MerchantName: String? = null
        var TopUpType: Int? = null



        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> MerchantID = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("MerchantID", "MerchantID", reader)
                1 -> MerchantName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                2 -> TopUpType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TopUpType", "TopUpType", reader)
                else -> {}
            }
        }

        reader.endObject()

        // Named arguments let this order differ from the constructor's. For example,
        // {"MerchantID":7,"MerchantName":"A"} arrives here with TopUpType still null and throws
        // missingProperty for "TopUpType".
        return SNtfTopUpCancel(
            MerchantID = MerchantID  ?: throw Util.missingProperty("MerchantID", "MerchantID", reader),
            MerchantName = MerchantName  ?: throw Util.missingProperty("MerchantName", "MerchantName", reader),
            TopUpType = TopUpType  ?: throw Util.missingProperty("TopUpType", "TopUpType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SNtfTopUpCancel?) {
        JniLib1708582744.cV(this, writer, value, 4420)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 4421) as String
    }
}

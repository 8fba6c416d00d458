/*
 * Converts between JSON objects and DefaultPayInfo with Moshi. fromJson requires both PayID and
 * PaymentType. A JSON null for either key throws inside the key loop, and a missing key throws
 * when the object is built after endObject. Unknown keys are skipped. toJson writes the two keys
 * in the same order, reading the model's capitalised property names.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultPayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultPayInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PayID", "PaymentType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "PayID")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "PaymentType")
    override fun fromJson(reader: JsonReader): DefaultPayInfo {
        reader.beginObject()
        // PayID keeps its capital letter to match the model's constructor parameter of the same
        // name.
        var PayID: String? = null
        var paymentType: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> PayID = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PayID", "PayID", reader))
                1 -> paymentType = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PaymentType", "PaymentType", reader))
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each local that is still null at this point means its key was absent, and
        // missingProperty reports that key.
        return DefaultPayInfo(
            PayID = (PayID ?: throw Util.missingProperty("PayID", "PayID", reader)),
            PaymentType = (paymentType ?: throw Util.missingProperty("PaymentType", "PaymentType", reader)),
        )
    }

    override fun toJson(writer: JsonWriter, value: DefaultPayInfo?) {
        checkNotNull(value)
        writer.beginObject()
        writer.name("PayID")
        stringAdapter.toJson(writer, value.PayID)
        writer.name("PaymentType")
        intAdapter.toJson(writer, value.PaymentType)
        writer.endObject()
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1427) as String
}

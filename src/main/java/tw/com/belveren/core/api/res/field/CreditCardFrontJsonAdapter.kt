/*
 * Decodes a JSON object into a CreditCardFront whose two string fields are both optional. An
 * explicit null and a missing key both leave a field null, and unknown keys are skipped. Decoding
 * therefore fails only on input that is not an object or on a value that is not a string.
 * Serialization and toString go through JniLib1708582744.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCardFrontJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardFront>() {
    private val options = JsonReader.Options.of("CARD_NO", "CARD_EXPIRY_DATE")

    /**
     * One nullable adapter reads both keys, returning null for a JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "CARD_NO")

    override fun fromJson(reader: JsonReader): CreditCardFront {
        reader.beginObject()

        var cardNo: String? = null
        var expiryDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> cardNo = nullableStringAdapter.fromJson(reader)
                1 -> expiryDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CreditCardFront(
            CARD_NO = cardNo,
            CARD_EXPIRY_DATE = expiryDate
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditCardFront?) {
        JniLib1708582744.cV(this, writer, value, 1358)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1359) as String
    }
}

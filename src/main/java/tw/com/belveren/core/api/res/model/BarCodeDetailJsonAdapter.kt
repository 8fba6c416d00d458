/*
 * Decodes a JSON object into a BarCodeDetail. Each key is matched against eight fixed names, its
 * value is read by a nullable adapter for that key's type, and it is held in a local until the
 * object closes. Keys that are absent or hold JSON null leave that constructor argument null, and
 * unknown keys are skipped.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BarCodeDetailJsonAdapter (moshi: Moshi) : JsonAdapter<BarCodeDetail>() {

    /**
     * selectName returns a name's index in this list, and fromJson maps each index to a local. A
     * name added or moved here needs the same change in the when; for example "Notes" is index 4
     * and fills notes.
     */
    private val options = JsonReader.Options.of("QRCodeType", "TransfereeBank",
            "TransfereeAccount", "TransferAmount", "Notes", "IsExpired", "Email", "SecPayTool")

    /**
     * The boxed Java Integer type lets a JSON null come back as null instead of failing.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "QRCodeType")

    /**
     * One String adapter serves TransfereeBank, TransfereeAccount, Notes and Email.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "TransfereeBank")

    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "TransferAmount")

    /**
     * Shared by IsExpired and SecPayTool.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "IsExpired")

    override fun fromJson(reader: JsonReader): BarCodeDetail {
        var qRCodeType: Int? = null
        var transfereeBank: String? = null
        var transfereeAccount: String? = null
        var transferAmount: Double? = null
        var notes: String? = null
        var isExpired: Boolean? = null
        var email: String? = null
        var isSecPayToolActive: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> qRCodeType = nullableIntAdapter.fromJson(reader)
                1 -> transfereeBank = nullableStringAdapter.fromJson(reader)
                2 -> transfereeAccount = nullableStringAdapter.fromJson(reader)
                3 -> transferAmount = nullableDoubleAdapter.fromJson(reader)
                4 -> notes = nullableStringAdapter.fromJson(reader)
                5 -> isExpired = nullableBooleanAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                7 -> isSecPayToolActive = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value after the name also consumes nested objects or arrays,
                    // leaving the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, in the same order as the names in options, so the value under
        // "SecPayTool" is passed last.
        return BarCodeDetail(qRCodeType, transfereeBank, transfereeAccount, transferAmount, notes, isExpired, email, isSecPayToolActive)
    }

    override fun toJson(writer: JsonWriter?, value: BarCodeDetail?) {
        JniLib1708582744.cV(this, writer, value, 1395)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1396) as String
    }
}

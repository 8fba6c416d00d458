/*
 * Reads an IdentityCardFront from a JSON object by matching each key against a fixed name table
 * and decoding its value as a nullable string. Keys not in the table are skipped together with
 * their values. Keys that never appear leave their field null, so missing or null fields never
 * make parsing fail.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IdentityCardFrontJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityCardFront>() {
    /**
     * The position of each name here is its case number in the when inside fromJson, so reordering
     * or inserting a name must be matched there.
     */
    private val options = JsonReader.Options.of("ID", "NAME", "BIRTHDAY", "REGISTRATION_DATE", "ISSUED_CITY", "ISSUED_STATUS_FULL")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "ID")

    override fun fromJson(reader: JsonReader): IdentityCardFront {
        reader.beginObject()
        var iD: String? = null
        var nAME: String? = null
        var bIRTHDAY: String? = null
        var rEGISTRATIONDATE: String? = null
        var iSSUEDCITY: String? = null
        var iSSUEDSTATUSFULL: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // If a key repeats, each match reassigns the variable, so the last value wins.
                0 -> iD = nullableStringAdapter.fromJson(reader)
                1 -> nAME = nullableStringAdapter.fromJson(reader)
                2 -> bIRTHDAY = nullableStringAdapter.fromJson(reader)
                3 -> rEGISTRATIONDATE = nullableStringAdapter.fromJson(reader)
                4 -> iSSUEDCITY = nullableStringAdapter.fromJson(reader)
                5 -> iSSUEDSTATUSFULL = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IdentityCardFront(
                iD,
                nAME,
                bIRTHDAY,
                rEGISTRATIONDATE,
                iSSUEDCITY,
                iSSUEDSTATUSFULL
        )
    }

    override fun toJson(writer: JsonWriter, value: IdentityCardFront?) {
        JniLib1708582744.cV(this, writer, value, 1362)
    }

    /**
     * The result is cast to String, so any other returned type throws ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1363) as String
}

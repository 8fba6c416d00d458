/*
 * Reads and writes NonCoopBankItem as a JSON object with three required string keys: BankCode,
 * BankName and BankShortName. fromJson matches each key to its index in options, stores the value
 * in a nullable local, skips unknown keys, and after the object closes fails if any of the three
 * was never set. toJson writes the three keys back in a fixed order. One String adapter, looked up
 * once when the adapter is built, serves all three fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * [moshi] Adapter for [NonCoopBankItem]
 * */
class NonCoopBankItemJsonAdapter(moshi: Moshi) : JsonAdapter<NonCoopBankItem>() {
    /**
     * Indexes 0, 1 and 2 here must line up with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BankCode", "BankName", "BankShortName")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "BankCode")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NonCoopBankItem {
        var bankCode: String? = null
        var bankName: String? = null
        var bankShortName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, so the last one read wins.
            when (reader.selectName(options)) {
                0 -> {
                    bankCode = stringAdapter.fromJson(reader)
                    if (bankCode == null) {
                        throw Util.unexpectedNull("BankCode", "BankCode", reader)
                    }
                }
                1 -> {
                    bankName = stringAdapter.fromJson(reader)
                    if (bankName == null) {
                        throw Util.unexpectedNull("BankName", "BankName", reader)
                    }
                }
                2 -> {
                    bankShortName = stringAdapter.fromJson(reader)
                    if (bankShortName == null) {
                        throw Util.unexpectedNull("BankShortName", "BankShortName", reader)
                    }
                }
                -1 -> {
                    // Both the name and the value of an unmatched key must be consumed, or the
                    // next hasNext or selectName call would read from the wrong place.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"BankCode":"A","BankName":"B"}, the loop ends without error and this chain then
        // throws for the missing BankShortName.
        if (bankCode == null) {
            throw Util.missingProperty("BankCode", "BankCode", reader)
        }
        if (bankName == null) {
            throw Util.missingProperty("BankName", "BankName", reader)
        }
        if (bankShortName == null) {
            throw Util.missingProperty("BankShortName", "BankShortName", reader)
        }
        return NonCoopBankItem(bankCode, bankName, bankShortName)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NonCoopBankItem?) {
        // Writing null is refused here; callers needing nullable output wrap the adapter in
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BankCode")
        stringAdapter.toJson(writer, value.BankCode)
        writer.name("BankName")
        stringAdapter.toJson(writer, value.BankName)
        writer.name("BankShortName")
        stringAdapter.toJson(writer, value.BankShortName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${NonCoopBankItem::class.java.simpleName})"
    }
}

/*
 * Converts between JSON objects and CoopBankItem with Moshi. fromJson walks the object's keys once
 * and matches each against the five names in options. It keeps each decoded value in a local
 * nullable and builds the item only after endObject, so all five keys must be present and non-null
 * or an exception from Moshi's Util is thrown. toJson writes the same five keys in a fixed order,
 * sharing stringAdapter for the four text fields and intAdapter for IsDisable.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoopBankItemJsonAdapter(moshi: Moshi) : JsonAdapter<CoopBankItem>() {
    /**
     * Positions in this list are the indices selectName returns, so BankCode is 0 and DisableDesc
     * is 4. Reordering the list without the when branches would store values under the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BankCode", "BankName", "BankShortName", "IsDisable", "DisableDesc")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "BankCode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsDisable")
    override fun fromJson(reader: JsonReader): CoopBankItem {
        reader.beginObject()
        var bankCode: String? = null
        var bankName: String? = null
        var bankShortName: String? = null
        var isDisable: Int? = null
        var disableDesc: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for any of these keys is
            // rejected instead of being stored.
            when (reader.selectName(options)) {
                0 -> bankCode = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankCode", "BankCode", reader))
                1 -> bankName = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankName", "BankName", reader))
                2 -> bankShortName = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankShortName", "BankShortName", reader))
                3 -> isDisable = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsDisable", "IsDisable", reader))
                4 -> disableDesc = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DisableDesc", "DisableDesc", reader))
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty, which names
        // the JSON key and the reader's path.
        return CoopBankItem(
            bankCode = (bankCode ?: throw Util.missingProperty("BankCode", "BankCode", reader)),
            bankName = (bankName ?: throw Util.missingProperty("BankName", "BankName", reader)),
            bankShortName = (bankShortName ?: throw Util.missingProperty("BankShortName", "BankShortName", reader)),
            isDisable = (isDisable ?: throw Util.missingProperty("IsDisable", "IsDisable", reader)),
            disableDesc = (disableDesc ?: throw Util.missingProperty("DisableDesc", "DisableDesc", reader)),
        )
    }

    /**
     * A null value fails checkNotNull with IllegalStateException before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: CoopBankItem?) {
        checkNotNull(value)
        writer.beginObject()
        writer.name("BankCode")
        stringAdapter.toJson(writer, value.bankCode)
        writer.name("BankName")
        stringAdapter.toJson(writer, value.bankName)
        writer.name("BankShortName")
        stringAdapter.toJson(writer, value.bankShortName)
        writer.name("IsDisable")
        intAdapter.toJson(writer, value.isDisable)
        writer.name("DisableDesc")
        stringAdapter.toJson(writer, value.disableDesc)
        writer.endObject()
    }

    /**
     * The text comes from a native call, and its result is cast to String.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1423) as String
}

/*
 * Converts ResCheckFISCQRCode objects to and from JSON with Moshi, using nine named properties.
 * fromJson reads the object once, matches each name to an index in the options table, and passes
 * the value to one of the per-type adapters built in the constructor. Once the object closes, all
 * seven constructor properties must have been seen. RtnCode and RtnMsg are only assigned onto the
 * built object when they were present. toJson writes all nine names in a fixed order, and the
 * adapter keeps no per-call state between calls.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ResCheckFISCQRCode]
 */
class ResCheckFISCQRCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckFISCQRCode>() {

    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson: 0 is TransfereeBank, 6 is SecPayTool and 8 is RtnMsg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TransfereeBank", "TransfereeAccount", "TransferAmount", "Notes", "ExpireTime", "Email",
        "SecPayTool", "RtnCode", "RtnMsg"
    )

    /**
     * One String adapter serves all five string properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String>  = moshi.adapter(
        String::class.java, emptySet(), "TransfereeBank")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(), "TransferAmount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "ExpireTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "SecPayTool")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResCheckFISCQRCode {
        reader.beginObject()
        // Each local starts as null, so after the loop null means the name never appeared; a JSON
        // null that is present is rejected inside the loop instead.
        var transfereeBank: String? = null
        var transfereeAccount: String? = null
        var transferAmount: Double? = null
        var notes: String? = null
        var expireTime: Long? = null
        var email: String? = null
        var secPayTool: Boolean? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        // Names may arrive in any order, and a repeated name overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transfereeBank = stringAdapter.fromJson(reader)
                    // A present but null value throws at once, naming the property and the
                    // reader's path, and no later properties are read.
                    if (transfereeBank == null) {
                        throw Util.unexpectedNull("TransfereeBank", "TransfereeBank", reader)
                    }
                }
                1 -> {
                    transfereeAccount = stringAdapter.fromJson(reader)
                    if (transfereeAccount == null) {
                        throw Util.unexpectedNull("TransfereeAccount", "TransfereeAccount", reader)
                    }
                }
                2 -> {
                    transferAmount = doubleAdapter.fromJson(reader)
                    if (transferAmount == null) {
                        throw Util.unexpectedNull("TransferAmount", "TransferAmount", reader)
                    }
                }
                3 -> {
                    notes = stringAdapter.fromJson(reader)
                    if (notes == null) {
                        throw Util.unexpectedNull("Notes", "Notes", reader)
                    }
                }
                4 -> {
                    expireTime = longAdapter.fromJson(reader)
                    if (expireTime == null) {
                        throw Util.unexpectedNull("ExpireTime", "ExpireTime", reader)
                    }
                }
                5 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("Email", "Email", reader)
                    }
                }
                6 -> {
                    secPayTool = booleanAdapter.fromJson(reader)
                    if (secPayTool == null) {
                        throw Util.unexpectedNull("SecPayTool", "SecPayTool", reader)
                    }
                }
                7 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                8 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array whole, so the loop resumes
                    // at the next sibling name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent constructor properties are checked in argument order, so if both Notes and Email
        // are missing, the error names Notes.
        val result = ResCheckFISCQRCode(
            transfereeBank
                ?: throw Util.missingProperty("TransfereeBank", "TransfereeBank", reader),
            transfereeAccount
                ?: throw Util.missingProperty("TransfereeAccount", "TransfereeAccount", reader),
            transferAmount
                ?: throw Util.missingProperty("TransferAmount", "TransferAmount", reader),
            notes
                ?: throw Util.missingProperty("Notes", "Notes", reader),
            expireTime
                ?: throw Util.missingProperty("ExpireTime", "ExpireTime", reader),
            email
                ?: throw Util.missingProperty("Email", "Email", reader),
            secPayTool
                ?: throw Util.missingProperty("SecPayTool", "SecPayTool", reader)
        )
        // RtnCode and RtnMsg are not constructor arguments, so when either is absent the built
        // object keeps the value it already had.
        result.RtnCode = rtnCode ?: result.RtnCode
        result.RtnMsg = rtnMsg ?: result.RtnMsg
        return result
    }

    override fun toJson(writer: JsonWriter, value: ResCheckFISCQRCode?) {
        // Null is refused rather than written as JSON null; wrapping the adapter with nullSafe()
        // is what lets null through.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine properties are always written, in the same order as options, with RtnCode and
        // RtnMsg last.
        writer.beginObject()
        writer.name("TransfereeBank")
        stringAdapter.toJson(writer, value.TransfereeBank)
        writer.name("TransfereeAccount")
        stringAdapter.toJson(writer, value.TransfereeAccount)
        writer.name("TransferAmount")
        doubleAdapter.toJson(writer, value.TransferAmount)
        writer.name("Notes")
        stringAdapter.toJson(writer, value.Notes)
        writer.name("ExpireTime")
        longAdapter.toJson(writer, value.ExpireTime)
        writer.name("Email")
        stringAdapter.toJson(writer, value.Email)
        writer.name("SecPayTool")
        booleanAdapter.toJson(writer, value.SecPayTool)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ResCheckFISCQRCode").append(')')
    }
}

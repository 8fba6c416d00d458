/*
 * Moshi adapter that builds JSAddCreditCard3DResult from one JSON object. fromJson reads the
 * object once, and selectName maps each key to an index in a prebuilt Options table. Each value is
 * decoded with the shared Int or String adapter, and unknown keys are skipped. All six keys are
 * required and must not be null, and Moshi's Util helpers throw when they are. toJson and toString
 * delegate to JniLib1708582744.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JSAddCreditCard3DResultJsonAdapter(moshi: Moshi) : JsonAdapter<JSAddCreditCard3DResult>() {

    /**
     * The when branches rely on this order, since selectName returns the position in this list;
     * e.g. "CardID" is 3. Matching is exact, so "cardID" gets -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "islevelidupdate", "message", "CardID", "BankShortName", "Card4No")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    /**
     * The last argument is the property name Moshi reports in errors; this one String adapter
     * serves all four string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): JSAddCreditCard3DResult {
        var status: Int? = null
        var islevelidupdate: Int? = null
        var message: String? = null
        var cardID: String? = null
        var bankShortName: String? = null
        var card4no: String? = null

        reader.beginObject()
        // A key that appears twice keeps its last value, since each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws unexpectedNull at once instead of leaving the
                // local unset.
                0 -> status =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> islevelidupdate =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "islevelidupdate", "islevelidupdate", reader)
                2 -> message =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                3 -> cardID =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CardID",
                        "CardID", reader)
                4 -> bankShortName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankShortName",
                        "BankShortName", reader)
                5 -> card4no =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Card4No",
                        "Card4No", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue discards the value, including whole objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only after the whole object is read, checked in argument order;
        // e.g. {"status":1} fails with missingProperty for islevelidupdate.
        return JSAddCreditCard3DResult(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            islevelidupdate = islevelidupdate ?: throw Util.missingProperty("islevelidupdate",
                "islevelidupdate", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            cardID = cardID ?: throw Util.missingProperty("CardID", "CardID", reader),
            bankShortName = bankShortName ?: throw Util.missingProperty("BankShortName",
                "BankShortName", reader),
            card4No = card4no ?: throw Util.missingProperty("Card4No", "Card4No", reader)
        )
    }

    /**
     * Passes the writer and value to JniLib1708582744.cV with a fixed numeric argument.
     */
    override fun toJson(writer: JsonWriter, value: JSAddCreditCard3DResult?) {
        JniLib1708582744.cV(this, writer, value, 5152)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 5153) as String
    }
}

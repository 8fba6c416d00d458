/*
 * Turns a JSON object into JSEditCreditCard3DResult and requires all five keys with non-null
 * values. fromJson holds each field in a nullable local and fills it when selectName matches a key
 * against options. It skips anything unmatched. The constructor runs only after endObject, and any
 * absent field raises missingProperty. intAdapter decodes status, and one stringAdapter decodes
 * the other four. Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class JSEditCreditCard3DResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JSEditCreditCard3DResult>() {
    /**
     * Positions match the when branches below: status 0, message 1, CardID 2, BankShortName 3 and
     * Card4No 4. Matching is exact, so "cardId" returns -1 and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "message",
            "CardID",
            "BankShortName",
            "Card4No",
        )

    /**
     * Decodes status as a non-null Int; Moshi's Int adapter rejects a fractional number such as
     * 1.5 with an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "status",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "message",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): JSEditCreditCard3DResult {
        // Locals start null so a key that never appeared can be told apart from one that was read.
        var status: Int? = null
        var message: String? = null
        var cardID: String? = null
        var bankShortName: String? = null
        var card4No: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    {
                        // A JSON null for status throws instead of defaulting to 0, because the
                        // property is a non-null Int.
                        status =
                            this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
                    }

                1 ->
                    {
                        message =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "message",
                                "message",
                                reader,
                            )
                    }

                2 ->
                    {
                        cardID =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "CardID",
                                "CardID",
                                reader,
                            )
                    }

                3 ->
                    {
                        bankShortName =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "BankShortName",
                                "BankShortName",
                                reader,
                            )
                    }

                4 ->
                    {
                        card4No =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "Card4No",
                                "Card4No",
                                reader,
                            )
                    }

                -1 -> {
                    // Both calls are needed: skipName consumes the unknown key and skipValue its
                    // whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked top to bottom; if only status and message are given, the error
        // names CardID first.
        return JSEditCreditCard3DResult(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            CardID = cardID ?: throw Util.missingProperty("CardID", "CardID", reader),
            BankShortName = bankShortName ?: throw Util.missingProperty("BankShortName", "BankShortName", reader),
            Card4No = card4No ?: throw Util.missingProperty("Card4No", "Card4No", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: JSEditCreditCard3DResult?,
    ) {
        JniLib1708582744.cV(this, writer, value_, 5167)
    }

    /**
     * The value from JniLib1708582744.cL is cast to String and throws ClassCastException if it is
     * anything else.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 5168) as String
}

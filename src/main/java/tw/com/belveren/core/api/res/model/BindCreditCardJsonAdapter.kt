/*
 * Converts between JSON and BindCreditCard with Moshi. fromJson reads each known key through a
 * shared nullable string, string or boolean adapter into a local, and skips unknown keys. After
 * the object closes, it requires only CardID before building the record. Writing and toString are
 * handed to native routines.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
class BindCreditCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindCreditCard>() {

    /**
     * Each key's position is the index selectName returns: PayID is 0 and AuthExpireDateMM is 9.
     * The when branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "PayID",
            "CardID",
            "CardType",
            "Alias",
            "BankName",
            "BankShortName",
            "Card4No",
            "IsExpired",
            "AuthExpireDateYY",
            "AuthExpireDateMM"
        )

    /**
     * This one adapter serves all eight nullable string fields, although only PayID is named here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "PayID"
        )

    /**
     * It uses the same String type as nullableStringAdapter. CardID is made required only by the
     * null checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "CardID"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "IsExpired"
        )

    /**
     * Every local starts as null. A repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): BindCreditCard? {
        var PayID: String? = null
        var CardID: String? = null
        var CardType: String? = null
        var Alias: String? = null
        var BankName: String? = null
        var BankShortName: String? = null
        var Card4No: String? = null
        var IsExpired: Boolean? = null
        var AuthExpireDateYY: String? = null
        var AuthExpireDateMM: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are dropped, so extra fields don't stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    PayID = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    CardID = stringAdapter.fromJson(reader)
                    // A CardID given as JSON null fails at once, before the rest of the object is
                    // read.
                    if (CardID == null) {
                        throw Util.unexpectedNull(
                            "CardID",
                            "CardID",
                            reader
                        )
                    }
                }

                2 -> {
                    CardType = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    Alias = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    BankName = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    BankShortName = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    Card4No = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    IsExpired = nullableBooleanAdapter.fromJson(reader)
                }

                8 -> {
                    AuthExpireDateYY = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    AuthExpireDateMM = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Once the closing brace is consumed, an absent CardID is reported as a missing property.
        // For example, {"PayID":"a"} ends here with an error, while {"CardID":"c"} builds a card
        // with nine null fields.
        reader.endObject()
        if (CardID == null) {
            throw Util.missingProperty(
                "CardID",
                "CardID",
                reader
            )
        }
        // The check above smart-casts CardID to non-null String. Every other value passes through
        // exactly as read.
        return BindCreditCard(
            PayID = PayID,
            CardID = CardID,
            CardType = CardType,
            Alias = Alias,
            BankName = BankName,
            BankShortName = BankShortName,
            Card4No = Card4No,
            IsExpired = IsExpired,
            AuthExpireDateYY = AuthExpireDateYY,
            AuthExpireDateMM = AuthExpireDateMM
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BindCreditCard?
    ) {
        // Writing is handed entirely to a native routine that gets this adapter, the writer and
        // the value.
        JniLib1708582744.cV(this, writer, value, 1411)
    }

    /**
     * The text comes from a native call whose result is cast to String.
     */
    override fun toString(): String =
        JniLib1708582744.cL(this, 1412) as String
}

/*
 * Parses a JSON object into ResAddCreditCard with Moshi, matching each key by its index in options
 * and reading it with one of four adapters built once from the Moshi instance. fromJson keeps each
 * value in a local nullable variable and builds the object only after the whole object is read,
 * requiring BankShortName and Card4No while the other card fields may stay null. RtnCode and
 * RtnMsg are not constructor parameters, so they are set on the object after it is built. Writing
 * and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResAddCreditCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResAddCreditCard>() {

    /**
     * Order matters: selectName returns the position of the matched key here, and the when
     * branches in fromJson rely on indexes 0 to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CardID",
        "BankShortName",
        "Card4No",
        "ThreeDURL",
        "IsThreeDVerify",
        "IsLevelIDUpdate",
        "RtnCode",
        "RtnMsg"
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "CardID"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "BankShortName"
    )

    /**
     * Uses the boxed Integer class, so IsThreeDVerify and IsLevelIDUpdate accept a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "IsThreeDVerify"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "RtnCode"
    )

    /**
     * A key seen twice keeps its last value, since each branch simply overwrites its local
     * variable.
     */
    override fun fromJson(reader: JsonReader): ResAddCreditCard? {
        var cardId: String? = null
        var bankShortName: String? = null
        var card4No: String? = null
        var threeDurl: String? = null
        var isThreeDVerify: Int? = null
        var isLevelIDUpdate: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardId = nullableStringAdapter.fromJson(reader)
                // A BankShortName that is present but null fails here with unexpectedNull; an
                // absent one fails later with missingProperty.
                1 -> bankShortName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "BankShortName",
                        "BankShortName",
                        reader
                    )
                2 -> card4No = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Card4No", "Card4No", reader)
                3 -> threeDurl = nullableStringAdapter.fromJson(reader)
                4 -> isThreeDVerify = nullableIntAdapter.fromJson(reader)
                5 -> isLevelIDUpdate = nullableIntAdapter.fromJson(reader)
                6 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                7 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"BankShortName":"X","Card4No":"1234","RtnCode":0} yields CardID, ThreeDURL and
        // both flags null, with rtnCode set to 0.
        return ResAddCreditCard(
            CardID = cardId,
            BankShortName = bankShortName ?: throw Util.missingProperty(
                "BankShortName",
                "BankShortName",
                reader
            ),
            Card4No = card4No ?: throw Util.missingProperty("Card4No", "Card4No", reader),
            ThreeDURL = threeDurl,
            IsThreeDVerify = isThreeDVerify,
            IsLevelIDUpdate = isLevelIDUpdate
        ).apply {
            // When the key was absent, the elvis keeps the value the new object already holds
            // instead of writing null over it.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResAddCreditCard?) {
        JniLib1708582744.cV(this, writer, value, 1441)
    }

    override fun toString(): String =
        JniLib1708582744.cL(this, 1442) as String
}

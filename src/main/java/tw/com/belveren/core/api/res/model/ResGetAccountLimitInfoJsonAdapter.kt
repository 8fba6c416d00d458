/*
 * Turns a JSON object into a ResGetAccountLimitInfo. Each key is matched against a fixed name list
 * and its value is read with a Moshi adapter for its type. The results are held in nullable locals
 * until the object closes, and only then is the model built. Fifteen Long fields are required and
 * must be non-null, FreezeCash may be null or absent, and RtnCode and RtnMsg are optional and are
 * assigned after construction. Unknown keys are skipped, and writing and toString are handed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetAccountLimitInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetAccountLimitInfo>() {
    /**
     * selectName returns a key's position in this list, so this order must stay in step with the
     * when branches in fromJson; for example "MonthPayAmt" is index 4 and lands in monthPayAmt.
     * Names are matched exactly, case included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BelveRenCash",
        "MonthExpendLimit",
        "MonthExpendAmt", "MonthAvailableExpendAmt", "MonthPayAmt", "MonthTransLimit",
        "MonthTransAmt", "DayTransLimit", "DayTransAmt", "MonthReceivedLimit",
        "MonthReceivedAmt", "MonthAvailableReceivedAmt", "TopUpLimit", "TopUpAmt",
        "AvailableTopUp", "FreezeCash", "RtnCode", "RtnMsg")

    /**
     * This one adapter is shared by all fifteen Long keys, not only the one named here.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "BelveRenCash")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can come back as null instead of
     * failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "FreezeCash")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetAccountLimitInfo {
        // Every local starts null, so after the loop a null means the key never appeared, or for
        // freezeCash also that it held null.
        var belveRenCash: Long? = null
        var monthExpendLimit: Long? = null
        var monthExpendAmt: Long? = null
        var monthAvailableExpendAmt: Long? = null
        var monthPayAmt: Long? = null
        var monthTransLimit: Long? = null
        var monthTransAmt: Long? = null
        var dayTransLimit: Long? = null
        var dayTransAmt: Long? = null
        var monthReceivedLimit: Long? = null
        var monthReceivedAmt: Long? = null
        var monthAvailableReceivedAmt: Long? = null
        var topUpLimit: Long? = null
        var topUpAmt: Long? = null
        var availableTopUp: Long? = null
        var freezeCash: Double? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds a null value fails here, naming that key, rather
                // than later at construction.
                0 -> belveRenCash = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("BelveRenCash", "BelveRenCash", reader)
                1 -> monthExpendLimit = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MonthExpendLimit", "MonthExpendLimit",
                        reader)

                2 -> monthExpendAmt = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MonthExpendAmt", "MonthExpendAmt", reader)

                3 -> monthAvailableExpendAmt = longAdapter.fromJson(reader)
                    ?: throw
                    Util.unexpectedNull("MonthAvailableExpendAmt",
                        "MonthAvailableExpendAmt", reader)
                4 -> monthPayAmt = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MonthPayAmt", "MonthPayAmt", reader)
                5 -> monthTransLimit = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MonthTransLimit", "MonthTransLimit",
                        reader)
                6 -> monthTransAmt = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MonthTransAmt", "MonthTransAmt", reader)
                7 -> dayTransLimit = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DayTransLimit", "DayTransLimit",
                        reader)
                8 -> dayTransAmt = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DayTransAmt", "DayTransAmt", reader)
                9 -> monthReceivedLimit = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MonthReceivedLimit", "MonthReceivedLimit",
                        reader)

                10 -> monthReceivedAmt = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MonthReceivedAmt", "MonthReceivedAmt",
                        reader)

                11 -> monthAvailableReceivedAmt = longAdapter.fromJson(reader)
                    ?: throw
                    Util.unexpectedNull("MonthAvailableReceivedAmt",
                        "MonthAvailableReceivedAmt", reader)
                12 -> topUpLimit = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("TopUpLimit", "TopUpLimit", reader)
                13 -> topUpAmt = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("TopUpAmt", "TopUpAmt", reader)
                14 -> availableTopUp = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("AvailableTopUp", "AvailableTopUp",
                        reader)

                // This is the only key read without a null check, so a JSON null and a missing key
                // both leave freezeCash null.
                15 -> freezeCash = nullableDoubleAdapter.fromJson(reader)
                16 -> rtnCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnCode", "RtnCode", reader)
                17 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // For a name not in options, selectName returns -1 without consuming it, so
                    // both the name and its value must be skipped to keep the reader aligned with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required-field check, so broken JSON after the last key
        // fails as a read error first.
        reader.endObject()
        // Each required field that never appeared raises missingProperty here; for example, an
        // object lacking "TopUpAmt" reads through the loop without error and then throws at this
        // point.
        return ResGetAccountLimitInfo(
            BelveRenCash = belveRenCash ?: throw
                    Util.missingProperty("BelveRenCash", "BelveRenCash", reader),
            MonthExpendLimit = monthExpendLimit ?: throw
                    Util.missingProperty("MonthExpendLimit", "MonthExpendLimit",
                    reader),
            MonthExpendAmt = monthExpendAmt ?: throw
                    Util.missingProperty("MonthExpendAmt", "MonthExpendAmt",
                    reader),
            MonthAvailableExpendAmt = monthAvailableExpendAmt ?: throw
                    Util.missingProperty("MonthAvailableExpendAmt",
                    "MonthAvailableExpendAmt", reader),
            MonthPayAmt = monthPayAmt ?: throw
                    Util.missingProperty("MonthPayAmt", "MonthPayAmt", reader),
            MonthTransLimit = monthTransLimit ?: throw
                    Util.missingProperty("MonthTransLimit", "MonthTransLimit",
                    reader),
            MonthTransAmt = monthTransAmt ?: throw Util.missingProperty("MonthTransAmt",
                "MonthTransAmt", reader),
            DayTransLimit = dayTransLimit ?: throw Util.missingProperty("DayTransLimit",
                "DayTransLimit", reader),
            DayTransAmt = dayTransAmt ?: throw Util.missingProperty("DayTransAmt",
                "DayTransAmt", reader),
            MonthReceivedLimit = monthReceivedLimit ?: throw
                    Util.missingProperty("MonthReceivedLimit", "MonthReceivedLimit",
                    reader),
            MonthReceivedAmt = monthReceivedAmt ?: throw
                    Util.missingProperty("MonthReceivedAmt", "MonthReceivedAmt",
                    reader),
            MonthAvailableReceivedAmt = monthAvailableReceivedAmt ?: throw
                    Util.missingProperty("MonthAvailableReceivedAmt",
                    "MonthAvailableReceivedAmt", reader),
            TopUpLimit = topUpLimit ?: throw Util.missingProperty("TopUpLimit", "TopUpLimit",
                reader),
            TopUpAmt = topUpAmt ?: throw Util.missingProperty("TopUpAmt", "TopUpAmt", reader),
            AvailableTopUp = availableTopUp ?: throw Util.missingProperty("AvailableTopUp",
                "AvailableTopUp", reader),
            FreezeCash = freezeCash
        ).apply {
            // RtnCode and RtnMsg are not constructor parameters; when either is absent from the
            // JSON, the value the new object already holds is kept.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetAccountLimitInfo?) {
        // This class does no writing itself; the adapter, writer and value are passed on to
        // JniLib1708582744.cV.
        JniLib1708582744.cV(this, writer, value, 1515)
    }

    override fun toString(): String {
        // The result of the library call is cast to String, so a non-String result would throw
        // ClassCastException.
        return JniLib1708582744.cL(this, 1516) as String
    }
}

/*
 * Parses a JSON object into a ResTopUpByAccountLink. fromJson matches each key by its position in
 * options and reads the value with one of three delegate adapters, which are looked up once when
 * the adapter is built. Each value waits in a local variable until the object closes. The required
 * fields then go to the constructor, and RtnCode and RtnMsg are set afterwards as properties.
 * Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResTopUpByAccountLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResTopUpByAccountLink>() {

    /**
     * Order matters: selectName returns a key's index in this list, so 0 is PlusTradeNo and 12 is
     * RtnMsg, and the when branches below rely on those numbers. Any key that is not in the list
     * comes back as -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "PlusTradeNo", "BankCode", "AccountID", "LINKAccount",
            "BankName", "BankShortName", "Amount", "TotalCoins",
            "AvailableTopUp", "TopUpLimit", "TopUpDate",
            "RtnCode", "RtnMsg"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "PlusTradeNo")
    /**
     * The boxed type (javaObjectType) lets this delegate return null. That makes AccountID the
     * only field that accepts a JSON null, and it may also be absent.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "AccountID")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "Amount")

    override fun fromJson(reader: JsonReader): ResTopUpByAccountLink {
        // Each local starts as null, so after the loop a null means the key never appeared. If a
        // key appears twice, the later value overwrites the earlier one.
        var PlusTradeNo: String? = null
        var BankCode: String? = null
        var AccountID: Long? = null
        var LINKAccount: String? = null
        var BankName: String? = null
        var BankShortName: String? = null
        var Amount: Int? = null
        var TotalCoins: Int? = null
        var AvailableTopUp: Int? = null
        var TopUpLimit: Int? = null
        var TopUpDate: String? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"Amount":100,"Memo":"x"}, Amount matches index 6 and is stored as 100, while
            // Memo gets -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> PlusTradeNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                1 -> BankCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BankCode", "BankCode", reader)
                2 -> AccountID = nullableLongAdapter.fromJson(reader)
                3 -> LINKAccount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("LINKAccount", "LINKAccount", reader)
                4 -> BankName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BankName", "BankName", reader)
                5 -> BankShortName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BankShortName", "BankShortName", reader)
                6 -> Amount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Amount", "Amount", reader)
                7 -> TotalCoins = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TotalCoins", "TotalCoins", reader)
                8 -> AvailableTopUp = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AvailableTopUp", "AvailableTopUp", reader)
                9 -> TopUpLimit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TopUpLimit", "TopUpLimit", reader)
                10 -> TopUpDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TopUpDate", "TopUpDate", reader)
                11 -> RtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                12 -> RtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // The name has to be skipped first, because selectName does not consume a name
                    // it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any required local still null here was missing from the JSON. The checks run in argument
        // order, so if both BankCode and TopUpDate are missing, BankCode is the one reported.
        return ResTopUpByAccountLink(
            PlusTradeNo = PlusTradeNo ?: throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader),
            BankCode = BankCode ?: throw Util.missingProperty("BankCode", "BankCode", reader),
            AccountID = AccountID,
            LINKAccount = LINKAccount ?: throw Util.missingProperty("LINKAccount", "LINKAccount", reader),
            BankName = BankName ?: throw Util.missingProperty("BankName", "BankName", reader),
            BankShortName = BankShortName ?: throw Util.missingProperty("BankShortName", "BankShortName", reader),
            Amount = Amount ?: throw Util.missingProperty("Amount", "Amount", reader),
            TotalCoins = TotalCoins ?: throw Util.missingProperty("TotalCoins", "TotalCoins", reader),
            AvailableTopUp = AvailableTopUp ?: throw Util.missingProperty("AvailableTopUp", "AvailableTopUp", reader),
            TopUpLimit = TopUpLimit ?: throw Util.missingProperty("TopUpLimit", "TopUpLimit", reader),
            TopUpDate = TopUpDate ?: throw Util.missingProperty("TopUpDate", "TopUpDate", reader)
        ).apply {
            // These two are not constructor parameters and are written only when present. An
            // absent key leaves whatever value the new object already holds.
            if (RtnCode != null) this.RtnCode = RtnCode!!
            if (RtnMsg != null) this.RtnMsg = RtnMsg!!
        }
    }

    // Serialization is implemented in native code.
    override fun toJson(writer: JsonWriter, value_: ResTopUpByAccountLink?) {
        // The adapter, the writer and the possibly null value are passed on unchanged, with a
        // fixed number that differs from the one toString uses.
        JniLib1708582744.cV(this, writer, value_, 1731)
    }

    /**
     * The result is cast to String, so any other return type throws ClassCastException here.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1732) as String
}

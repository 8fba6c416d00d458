/*
 * Builds a ReqChangeMemberPaymentInfo from JSON with Moshi. It reads the same ten request keys as
 * ReqChangeGraphicLockJsonAdapter, preceded by BarCode, TradeAmount and PayToken. One pass over
 * the object fills local variables, and unmatched keys are skipped. The three payment keys are
 * then required to build the object, while the other keys overwrite its properties only when they
 * appeared. Serialization and toString go through JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReqChangeMemberPaymentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqChangeMemberPaymentInfo>() {

    /**
     * Thirteen keys map to indices 0 through 12. Because the three payment keys come first, every
     * shared key sits three places later than in ReqChangeGraphicLockJsonAdapter, and the branches
     * below follow that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BarCode",
        "TradeAmount", "PayToken", "AppName","DeviceInfo", "IsSimulator", "Language",
        "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "BarCode")

    /**
     * This non-null Int adapter reads both TradeAmount and IsSimulator, so either key holding JSON
     * null fails.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "TradeAmount")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqChangeMemberPaymentInfo {
        var barCode: String? = null
        var tradeAmount: Int? = null
        var payToken: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // The flags for OS and SessionID separate an explicit null from an absent key.
        // {"SessionID":null} clears sessionID on the result, while leaving the key out keeps the
        // constructed value.
        var isOSSet = false
        var osVersion: String? = null
        var sessionID: String? = null
        var isSessionIDSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name stays unread after selectName, so it is skipped before its
                    // value to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    barCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("BarCode", "BarCode", reader)
                }
                1 -> {
                    // {"TradeAmount":150} stores 150, and "TradeAmount":null throws
                    // unexpectedNull. A repeated key keeps only its last value.
                    tradeAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("TradeAmount", "TradeAmount", reader)
                }
                2 -> {
                    payToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("PayToken", "PayToken", reader)
                }
                3 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("AppName", "AppName", reader)
                }
                4 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                5 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                6 -> {
                    language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Language", "Language", reader)
                }
                7 -> {
                    // JSON null is a legal value for OS, so no null check is made here.
                    os = nullableIntAdapter.fromJson(reader)
                    isOSSet = true
                }
                8 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("OSVersion", "OSVersion", reader)
                }
                9 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    isSessionIDSet = true
                }
                10 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Timestamp", "Timestamp", reader)
                }
                11 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("UUID", "UUID", reader)
                }
                12 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Vers", "Vers", reader)
                }
            }
        }
        reader.endObject()

        // The arguments are evaluated in order, so when both BarCode and PayToken are missing, the
        // error names BarCode. All three checks run only after endObject.
        return ReqChangeMemberPaymentInfo(
            barCode ?: throw missingProperty("BarCode", "BarCode", reader),
            tradeAmount ?: throw missingProperty("TradeAmount", "TradeAmount", reader),
            payToken ?: throw missingProperty("PayToken", "PayToken", reader)
        ).apply {
            // Any value still null at this point was never in the input, so the property keeps
            // what the object already holds.
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language
            if (isOSSet) {
                this.os = os
            }
            this.osVersion = osVersion ?: this.osVersion
            if (isSessionIDSet) {
                this.sessionID = sessionID
            }
            this.timestamp = timestamp ?: this.timestamp
            this.uuid = uuid ?: this.uuid
            this.vers = vers ?: this.vers
        }
    }

    /**
     * The JsonAdapter contract lets value be null, so this call may be given null.
     */
    override fun toJson(writer: JsonWriter, value: ReqChangeMemberPaymentInfo?) {
        JniLib1708582744.cV(this, writer, value, 949)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 950) as String
}

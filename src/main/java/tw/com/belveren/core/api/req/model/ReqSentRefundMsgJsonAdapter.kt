/*
 * Builds a ReqSentRefundMsg from a JSON object with Moshi, using the same read, validate and then
 * assign sequence as the request adapter beside it. PlusTradeNo, RefundAmount and RefundNote are
 * required and go through the constructor. Because they are constructor values, they initialize
 * the backing fields directly, so the custom setters of PlusTradeNo and RefundNote are not invoked
 * here. The other ten keys are assigned afterwards: OS and SessionID accept null and are applied
 * only when their key appeared, while the rest reject null and otherwise keep the current value.
 * Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSentRefundMsgJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSentRefundMsg>() {

    /**
     * The when branches are numbered by position in this list; AppName is index 3 here, not 6 as
     * in the SMS adapter, so the branch numbers cannot be copied between the two adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlusTradeNo", "RefundAmount", "RefundNote",
        "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    /**
     * Non-null String delegate for PlusTradeNo, RefundNote, AppName, DeviceInfo, Language,
     * OSVersion, Timestamp, UUID and Vers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "PlusTradeNo")
    /**
     * Primitive int delegate shared by RefundAmount and IsSimulator; a JSON null for either
     * throws.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RefundAmount")
    /**
     * The boxed Integer type lets OS read JSON null as a value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    /**
     * Used only for SessionID, the one nullable string in this request.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqSentRefundMsg {
        reader.beginObject()
        var plusTradeNo: String? = null
        var refundAmount: Int? = null
        var refundNote: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // Nullable properties are only applied when they were present in the JSON
        var osSet = false
        var osVersion: String? = null
        var sessionId: String? = null
        // Set to true when the SessionID key is seen, even if its value is null, so SessionID is
        // applied only when the key was present.
        var sessionIdSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once instead of falling through to the
                    // missing-key check.
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        plusTradeNo = it
                    } else {
                        throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                    }
                }
                1 -> {
                    // A string or fractional number for RefundAmount makes the int delegate throw,
                    // so the refund amount must be an integral JSON number.
                    val it = intAdapter.fromJson(reader)
                    if (it != null) {
                        refundAmount = it
                    } else {
                        throw Util.unexpectedNull("RefundAmount", "RefundAmount", reader)
                    }
                }
                2 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        refundNote = it
                    } else {
                        throw Util.unexpectedNull("RefundNote", "RefundNote", reader)
                    }
                }
                3 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        appName = it
                    } else {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                4 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        deviceInfo = it
                    } else {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                5 -> {
                    val it = intAdapter.fromJson(reader)
                    if (it != null) {
                        isSimulator = it
                    } else {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                6 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        language = it
                    } else {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                7 -> {
                    // With a null OS, os stays null but osSet still records that the key was seen.
                    val it = nullableIntAdapter.fromJson(reader)
                    os = it
                    osSet = true
                }
                8 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        osVersion = it
                    } else {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                9 -> {
                    // Here too a null value counts as present and later clears SessionID.
                    val it = nullableStringAdapter.fromJson(reader)
                    sessionId = it
                    sessionIdSet = true
                }
                10 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        timestamp = it
                    } else {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                11 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        uuid = it
                    } else {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                12 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        vers = it
                    } else {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped together with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three constructor values are mandatory; for example
        // {"PlusTradeNo":"A","RefundAmount":5} reaches this point and then fails on RefundNote.
        val plusTradeNoResult = plusTradeNo ?: throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader)

        val refundAmountResult = refundAmount ?: throw Util.missingProperty("RefundAmount", "RefundAmount", reader)

        val refundNoteResult = refundNote ?: throw Util.missingProperty("RefundNote", "RefundNote", reader)
        // The base-class properties are still at their initial values here and are overwritten
        // below only for keys that were read.
        val result = ReqSentRefundMsg(plusTradeNoResult, refundAmountResult, refundNoteResult)
        result.apply {
            // A present key always fills its local, so the fallback applies only when the key was
            // absent.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // For example {"OS":null} sets OS to null, while JSON without OS leaves it as
            // initialized.
            if (osSet) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            if (sessionIdSet) {
                this.SessionID = sessionId
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqSentRefundMsg?) {
        // Serialization is passed to JniLib1708582744.cV together with the writer, the value and a
        // constant argument.
        JniLib1708582744.cV(this, writer, value, 1273)
    }

    /**
     * The result of JniLib1708582744.cL is cast to String, which throws if anything else is
     * returned.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1274) as String
}

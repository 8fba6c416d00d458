/*
 * Builds a ReqReverseScanCancel from one JSON object. fromJson reads each key once, finds its
 * position in options, decodes the value with one of four shared delegate adapters into a local,
 * then creates the object from BarCode and PlusTradeNo and copies the other locals onto it. Keys
 * not listed are skipped. toJson and toString do no work in this class and hand off to
 * JniLib1708582744 with fixed numbers.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ReqReverseScanCancelJsonAdapter(moshi: Moshi) : JsonAdapter<ReqReverseScanCancel>() {

    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson
     * depend on this order; adding or moving a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BarCode",
        "PlusTradeNo",
        "AppName",
        "DeviceInfo",
        "IsSimulator",
        "Language",
        "OS",
        "OSVersion",
        "SessionID",
        "Timestamp",
        "UUID",
        "Vers"
    )

    /**
     * One String adapter serves all nine keys that must hold a non-null string, not only BarCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "BarCode"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "IsSimulator"
    )
    /**
     * The boxed Integer type lets OS carry a JSON null, unlike IsSimulator.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "OS"
    )
    /**
     * SessionID is the only string key where null is a legal value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "SessionID"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReqReverseScanCancel {
        reader.beginObject()
        // A null local means the key has not been seen yet; if a key appears twice, the later
        // value overwrites the earlier one.
        var BarCode: String? = null
        var PlusTradeNo: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // OS needs this flag because null is both a valid OS value and the not-seen marker:
        // {"OS":null} sets OSO and later writes null onto the instance, while a missing OS leaves
        // it untouched.
        var OSO: Boolean = false
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionIDO: Boolean = false
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and value are both consumed so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null throws here, with the JSON path; a missing key is only caught
                // after the loop.
                0 -> BarCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "BarCode",
                    "BarCode",
                    reader
                )

                1 -> PlusTradeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "PlusTradeNo",
                    "PlusTradeNo",
                    reader
                )

                // AppName may be left out, but sending it as null is an error.
                2 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AppName",
                    "AppName",
                    reader
                )

                3 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DeviceInfo",
                    "DeviceInfo",
                    reader
                )

                4 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator",
                    "IsSimulator",
                    reader
                )

                5 -> Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Language",
                    "Language",
                    reader
                )

                6 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSO = true
                }

                7 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion",
                    "OSVersion",
                    reader
                )

                8 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDO = true
                }

                9 -> Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Timestamp",
                    "Timestamp",
                    reader
                )

                10 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "UUID",
                    "UUID",
                    reader
                )

                11 -> Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Vers",
                    "Vers",
                    reader
                )

                else -> {
                }
            }
        }
        reader.endObject()
        // These two go to the constructor, so their absence is an error, even though every other
        // non-null key may be omitted.
        if (BarCode == null) {
            throw Util.missingProperty("BarCode", "BarCode", reader)
        }
        if (PlusTradeNo == null) {
            throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader)
        }
        val result = ReqReverseScanCancel(
            BarCode,
            PlusTradeNo
        )
        // Absent optional fields keep the defaults of the created instance
        result.AppName = AppName ?: result.AppName
        result.DeviceInfo = DeviceInfo ?: result.DeviceInfo
        result.IsSimulator = IsSimulator ?: result.IsSimulator
        result.Language = Language ?: result.Language
        // Unlike the elvis lines, OS and SessionID are assigned whenever their key was present, so
        // a sent null replaces whatever the instance holds.
        if (OSO) result.OS = OS
        result.OSVersion = OSVersion ?: result.OSVersion
        if (SessionIDO) result.SessionID = SessionID
        result.Timestamp = Timestamp ?: result.Timestamp
        result.UUID = UUID ?: result.UUID
        result.Vers = Vers ?: result.Vers
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReqReverseScanCancel?
    ) {
        // The body passes writer, value and 1245 to JniLib1708582744.cV.
        JniLib1708582744.cV(this, writer, value, 1245)
    }

    override fun toString(): String =
        JniLib1708582744.cL(this, 1246) as String
}

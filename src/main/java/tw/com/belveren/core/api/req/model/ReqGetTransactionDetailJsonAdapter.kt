/*
 * Reads a ReqGetTransactionDetail from one JSON object, while writing and toString are both
 * delegated to JniLib1708582744. The options table maps twelve keys to indices that select one of
 * four child adapters. Each decoded value waits in a local until the object closes. PlusTradeNo
 * and TransactionType must appear and are passed to the constructor. The remaining keys are then
 * assigned as properties, and any key not sent leaves the constructed value in place.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetTransactionDetailJsonAdapter (moshi: Moshi) : JsonAdapter<ReqGetTransactionDetail>() {

    /**
     * The index of each name here is what selectName yields and what the when branches match, so
     * this list and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlusTradeNo",
            "TransactionType", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
            "SessionID", "Timestamp", "UUID", "Vers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PlusTradeNo")

    /**
     * Int::class.java gives the primitive int adapter, which is shared by TransactionType and
     * IsSimulator.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "TransactionType")

    /**
     * Boxed Integer lookup, so OS may be decoded as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")

    /**
     * Unlike the other String fields, SessionID accepts a JSON null, so it gets its own nullable
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetTransactionDetail {
        reader.beginObject()
        var PlusTradeNo: String? = null
        var TransactionType: Int? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // OS and SessionID may be null, so presence is tracked separately
        var OS_set = false
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionID_set = false
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null in a required or non-null optional field aborts parsing here through
                // Util.unexpectedNull.
                0 -> PlusTradeNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                1 -> TransactionType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransactionType", "TransactionType", reader)
                2 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
                        "AppName", reader)
                3 -> DeviceInfo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                4 -> IsSimulator = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                5 -> Language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Language", "Language", reader)
                6 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }
                7 -> OSVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                // SessionID_set separates a SessionID key sent as null from one that never
                // appeared, which the plain null local cannot show.
                8 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }
                9 -> Timestamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                10 -> UUID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                11 -> Vers = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()
        // Util.missingProperty is thrown only when the key never appeared at all.
        if (PlusTradeNo == null) {
            throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader)
        }
        if (TransactionType == null) {
            throw Util.missingProperty("TransactionType", "TransactionType", reader)
        }
        val result = ReqGetTransactionDetail(PlusTradeNo, TransactionType)
        // Example: for {"PlusTradeNo":"X","TransactionType":2}, AppName stays null locally, so
        // result keeps its constructed AppName.
        result.AppName = AppName ?: result.AppName
        result.DeviceInfo = DeviceInfo ?: result.DeviceInfo
        result.IsSimulator = IsSimulator ?: result.IsSimulator
        result.Language = Language ?: result.Language
        // With {"PlusTradeNo":"X","TransactionType":2,"SessionID":null}, SessionID_set is true and
        // result.SessionID becomes null, while OS, never sent, is left untouched.
        if (OS_set) {
            result.OS = OS
        }
        result.OSVersion = OSVersion ?: result.OSVersion
        if (SessionID_set) {
            result.SessionID = SessionID
        }
        result.Timestamp = Timestamp ?: result.Timestamp
        result.UUID = UUID ?: result.UUID
        result.Vers = Vers ?: result.Vers
        return result
    }

    /**
     * Writing is passed to JniLib1708582744.cV with the writer, the value and a fixed integer.
     */
    override fun toJson(writer: JsonWriter, value: ReqGetTransactionDetail?) {
        JniLib1708582744.cV(this, writer, value, 1163)
    }

    /**
     * The description string comes from JniLib1708582744.cL.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1164) as String
}

/*
 * Parses a JSON object into a ReqSearchMemberByAccount in one pass. Each key is matched by index
 * against options and decoded by a shared delegate adapter into a local. The instance is then
 * built from FriendBelveRenAccount alone, and the remaining locals are assigned to it. Serialising
 * and toString are passed to JniLib1708582744 with fixed numbers.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Reads a ReqSearchMemberByAccount from one JSON object. Only FriendBelveRenAccount is required.
 */
class ReqSearchMemberByAccountJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqSearchMemberByAccount>() {

    /**
     * The indices the when branches test come from this order, so the list and the branches must
     * change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "FriendBelveRenAccount",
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
     * Reused for all eight keys that must be non-null strings, including the account.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "FriendBelveRenAccount"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "IsSimulator"
    )
    /**
     * Nullable boxed type, so a JSON null for OS decodes instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "OS"
    )
    /**
     * Lets SessionID hold null, which every other string key rejects.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "SessionID"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReqSearchMemberByAccount {
        reader.beginObject()
        // Every local starts as null meaning unseen; a duplicate key just overwrites, so the last
        // occurrence wins.
        var FriendBelveRenAccount: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // OSO and SessionIDO separate "sent as null" from "not sent", which a null local alone
        // cannot show.
        var OSO: Boolean = false
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionIDO: Boolean = false
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        while (reader.hasNext()) {
            // -1 marks a key that is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Both name and value are skipped so the next hasNext and selectName see the
                    // following key.
                    reader.skipValue()
                }

                // Present-but-null throws immediately; absent is checked only once the object has
                // been read.
                0 -> FriendBelveRenAccount =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "FriendBelveRenAccount",
                        "FriendBelveRenAccount",
                        reader
                    )

                1 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AppName",
                    "AppName",
                    reader
                )

                2 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DeviceInfo",
                    "DeviceInfo",
                    reader
                )

                // IsSimulator must be a number when present; null throws here.
                3 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator",
                    "IsSimulator",
                    reader
                )

                4 -> Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Language",
                    "Language",
                    reader
                )

                // A null OS is kept as a value, and the flag notes that the key appeared.
                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSO = true
                }

                6 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion",
                    "OSVersion",
                    reader
                )

                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDO = true
                }

                8 -> Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Timestamp",
                    "Timestamp",
                    reader
                )

                9 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "UUID",
                    "UUID",
                    reader
                )

                10 -> Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Vers",
                    "Vers",
                    reader
                )

                else -> {
                }
            }
        }
        reader.endObject()
        // Only the constructor argument is enforced; an object such as
        // {"FriendBelveRenAccount":"x"} still parses.
        if (FriendBelveRenAccount == null) {
            throw Util.missingProperty("FriendBelveRenAccount", "FriendBelveRenAccount", reader)
        }
        val result = ReqSearchMemberByAccount(FriendBelveRenAccount)
        // Absent optional fields keep the defaults of the created instance
        result.AppName = AppName ?: result.AppName
        result.DeviceInfo = DeviceInfo ?: result.DeviceInfo
        // When IsSimulator was not sent, the local is null and the instance keeps its own value.
        result.IsSimulator = IsSimulator ?: result.IsSimulator
        result.Language = Language ?: result.Language
        // Runs even when OS was null, so {"OS":null} clears any value the instance had.
        if (OSO) result.OS = OS
        result.OSVersion = OSVersion ?: result.OSVersion
        if (SessionIDO) result.SessionID = SessionID
        result.Timestamp = Timestamp ?: result.Timestamp
        result.UUID = UUID ?: result.UUID
        result.Vers = Vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqSearchMemberByAccount?) {
        // The body passes writer, value and 1248 to JniLib1708582744.cV.
        JniLib1708582744.cV(this, writer, value, 1248)
    }

    override fun toString(): String =
        JniLib1708582744.cL(this, 1249) as String
}

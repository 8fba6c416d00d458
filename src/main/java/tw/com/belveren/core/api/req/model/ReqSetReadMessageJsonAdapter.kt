/*
 * Reads a ReqSetReadMessage from JSON. Each key is matched by its position in a fixed name table,
 * and its value is held in a local. After the closing brace, the object is built from ReadAll and
 * Params, and the request fields are then copied onto it. Both constructor values must be present
 * and non-null, or reading throws. An absent request field keeps the object's existing value,
 * while OS and SessionID carry set-flags so that an explicit null is applied. Writing and toString
 * are delegated to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.field.NotifyMessage

class ReqSetReadMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSetReadMessage>() {
    /**
     * Positions here drive the when branches in fromJson: ReadAll is 0, Params is 1 and Vers is
     * 11, and a key not listed gives -1 and is skipped.
     */
    private val options = JsonReader.Options.of("ReadAll", "Params", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "ReadAll")
    /**
     * Types.newParameterizedType keeps the NotifyMessage element type, which ArrayList::class.java
     * alone loses to erasure, so each list item is read as a NotifyMessage.
     */
    private val arrayListOfNotifyMessageAdapter: JsonAdapter<ArrayList<NotifyMessage>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, NotifyMessage::class.java), emptySet(), "Params")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")
    /**
     * The boxed Integer type lets this adapter return null, which OS is allowed to hold.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")
    override fun fromJson(reader: JsonReader): ReqSetReadMessage {
        var ReadAll: Boolean? = null
        var Params: ArrayList<NotifyMessage>? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        var OSVersion: String? = null
        var SessionID: String? = null
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        var isOSSet = false
        // The flags separate a missing key from a key sent with null, since both cases leave the
        // local null.
        var isSessionIDSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws unexpectedNull, and a second ReadAll key replaces the
                    // first.
                    ReadAll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ReadAll", "ReadAll", reader)
                }
                1 -> {
                    // Reads the whole array in one call; a null array throws, while an empty array
                    // [] is accepted and gives an empty list.
                    Params = arrayListOfNotifyMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Params", "Params", reader)
                }
                2 -> {
                    AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                3 -> {
                    DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                4 -> {
                    IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                5 -> {
                    Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                }
                6 -> {
                    // There is no null check: a JSON null is stored and the flag is still set, so
                    // the null reaches the object.
                    OS = nullableIntAdapter.fromJson(reader)
                    isOSSet = true
                }
                7 -> {
                    OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                8 -> {
                    // This is the same pattern as OS: the flag is set even when the value read is
                    // null.
                    SessionID = nullableStringAdapter.fromJson(reader)
                    isSessionIDSet = true
                }
                9 -> {
                    Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                10 -> {
                    UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                11 -> {
                    Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before anything is constructed.
        reader.endObject()
        // Example: {"ReadAll":true} throws missingProperty for Params, while
        // {"ReadAll":false,"Params":[]} builds an object with an empty list and leaves every
        // request field as the constructor set it.
        return ReqSetReadMessage(ReadAll ?: throw Util.missingProperty("ReadAll", "ReadAll", reader), Params ?: throw Util.missingProperty("Params", "Params", reader)).apply {
            // this. reaches the receiver's property, because inside apply the bare name AppName
            // refers to the local of the same name.
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            // With the flag false, OS is not touched at all; with it true, even null is written.
            if (isOSSet) {
                this.OS = OS
            }
            this.OSVersion = OSVersion ?: this.OSVersion
            if (isSessionIDSet) {
                this.SessionID = SessionID
            }
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReqSetReadMessage?) {
        // Nothing is written in Kotlin; the adapter, writer and value are handed on with a
        // constant.
        JniLib1708582744.cV(this, writer, value_,1303)
    }

    /**
     * The result is cast to String, so a result of any other type throws ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1304) as String
}

/*
 * Reads a ReqSetDefaultCreditCard from JSON by matching each key against a fixed name table and
 * holding every value in a local until the closing brace. It then builds the object from CardID
 * and copies the request fields onto it. Adapters are looked up once in the constructor and reused
 * for every read. An absent non-null field keeps the value the new object already holds, while OS
 * and SessionID use set-flags so that an explicit null is applied. Writing and toString are
 * delegated to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSetDefaultCreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSetDefaultCreditCard>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order; adding or reordering a name means renumbering them.
     */
    private val options = JsonReader.Options.of("CardID", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    /**
     * One adapter serves every non-null String field; the name given is only the first field it is
     * looked up for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "CardID")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")
    /**
     * javaObjectType gives the boxed Integer type, so this adapter's result can be null and OS may
     * hold it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")
    override fun fromJson(reader: JsonReader): ReqSetDefaultCreditCard {
        var CardID: String? = null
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
        // These flags tell "key absent" apart from "key present with null", which the locals alone
        // cannot do, since both cases leave the local null.
        var isOSSet = false
        var isSessionIDSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while an absent key only leaves the local
                    // null; a repeated key overwrites the local, so the last one wins.
                    CardID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CardID", "CardID", reader)
                }
                1 -> {
                    AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                2 -> {
                    DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                3 -> {
                    IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                4 -> {
                    Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                }
                5 -> {
                    // There is no null check here: {"OS":null} stores null and sets the flag, so
                    // that null later replaces the object's own value.
                    OS = nullableIntAdapter.fromJson(reader)
                    isOSSet = true
                }
                6 -> {
                    OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    isSessionIDSet = true
                }
                8 -> {
                    Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                9 -> {
                    UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                10 -> {
                    Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the object is built only after the whole JSON object has
        // been read.
        reader.endObject()
        // Example: {"AppName":"x"} lacks CardID and throws missingProperty, while {"CardID":"c"}
        // builds the object and, with both flags false, leaves OS and SessionID as the constructor
        // set them.
        return ReqSetDefaultCreditCard(CardID ?: throw Util.missingProperty("CardID", "CardID", reader)).apply {
            // this@apply names the new object because the local AppName hides its property; when
            // the key is absent, the property is reassigned its own value.
            this.AppName = AppName ?: this@apply.AppName
            this.DeviceInfo = DeviceInfo ?: this@apply.DeviceInfo
            this.IsSimulator = IsSimulator ?: this@apply.IsSimulator
            this.Language = Language ?: this@apply.Language
            if (isOSSet) {
                this.OS = OS
            }
            this.OSVersion = OSVersion ?: this@apply.OSVersion
            if (isSessionIDSet) {
                this.SessionID = SessionID
            }
            this.Timestamp = Timestamp ?: this@apply.Timestamp
            this.UUID = UUID ?: this@apply.UUID
            this.Vers = Vers ?: this@apply.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReqSetDefaultCreditCard?) {
        // No writing happens in Kotlin; the adapter, writer and value are passed on together with
        // a constant.
        JniLib1708582744.cV(this, writer, value_,1301)
    }

    /**
     * The call's result is cast to String, so any other type throws ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1302) as String
}

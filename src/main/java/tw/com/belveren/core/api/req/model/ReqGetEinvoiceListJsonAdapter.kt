/*
 * Reads a ReqGetEinvoiceList from a JSON object with Moshi. fromJson matches each key against the
 * options table by position and decodes it with one of four cached adapters, chosen by type and
 * nullability. Only EinvoicePeriod goes through the constructor. The other ten keys are held in
 * locals and then copied onto the built object, so a key that is absent leaves the object's own
 * value in place. Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetEinvoiceListJsonAdapter(moshi: Moshi) : JsonAdapter<ReqGetEinvoiceList>() {

    /**
     * The order of these names is what fromJson depends on: selectName returns the index of the
     * matching name, so case 5 is "OS" and case 7 is "SessionID", and inserting a name shifts
     * every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EinvoicePeriod", "AppName",
            "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp",
            "UUID", "Vers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "EinvoicePeriod")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "IsSimulator")

    /**
     * OS and SessionID use the nullable adapters, so a JSON null for them is accepted and is not
     * rejected through unexpectedNull.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetEinvoiceList {
        var EinvoicePeriod: String? = null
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
        // For the two nullable fields these flags tell an explicit null apart from an absent key,
        // because a null in the JSON must still overwrite the value, which a plain ?: merge cannot
        // do.
        var SessionIDSet = false
        var OSSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any non-null key throws at once through Util.unexpectedNull,
                // which names both the property and the JSON key.
                0 -> EinvoicePeriod = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("EinvoicePeriod", "EinvoicePeriod", reader)
                1 -> AppName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("AppName", "AppName", reader)
                2 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                3 -> IsSimulator = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                4 -> Language = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Language", "Language", reader)
                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSSet = true
                }
                6 -> OSVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("OSVersion", "OSVersion", reader)
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDSet = true
                }
                8 -> Timestamp = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Timestamp", "Timestamp", reader)
                9 -> UUID = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("UUID", "UUID", reader)
                10 -> Vers = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must run first;
                    // skipValue then drops the value at any nesting depth and leaves the loop on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // EinvoicePeriod is the only required key, and if it never appeared, Util.missingProperty
        // throws here after the whole object has been read.
        return ReqGetEinvoiceList(
                EinvoicePeriod = EinvoicePeriod ?: throw
                        Util.missingProperty("EinvoicePeriod", "EinvoicePeriod", reader)
        ).apply {
            // Each ?: keeps the value the new object already holds when the key was missing; for
            // example, JSON without "Language" leaves this.Language as constructed.
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            // With OSSet true, {"OS":null} sets OS to null, while JSON without the key leaves OS
            // untouched.
            if (OSSet) {
                this.OS = OS
            }
            this.OSVersion = OSVersion ?: this.OSVersion
            if (SessionIDSet) {
                this.SessionID = SessionID
            }
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReqGetEinvoiceList?) {
        JniLib1708582744.cV(this, writer, value_, 1110)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1111) as String
}

/*
 * Reads a JSON object into a ReqCheckBarcodeType. Each recognized key's value is stored in a
 * local, and the request is built only after the whole object has been consumed. BarCode is the
 * one required key: leaving it out fails with missingProperty, and a null fails with
 * unexpectedNull. The inherited request fields overwrite their defaults only when present. OS and
 * SessionID also accept an explicit null. Writing and toString are delegated to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCheckBarcodeTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqCheckBarcodeType>() {
    /**
     * The order here fixes the index numbers in fromJson: BarCode is 0 and Vers is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BarCode",
        "AppName",
        "DeviceInfo",
        "IsSimulator",
        "Language",
        "OS",
        "OSVersion",
        "SessionID",
        "Timestamp",
        "UUID",
        "Vers",
    )

    /**
     * One non-null String adapter serves BarCode and every required string field; only the field
     * name passed here differs from its use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "BarCode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqCheckBarcodeType {
        var BarCode: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null

        reader.beginObject()
        // These flags mark whether OS and SessionID appeared at all, since null is a legal value
        // for both.
        var osSet = false
        var sessionIDSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null BarCode fails right here, while an absent BarCode fails only after the
                // object is closed.
                0 -> BarCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BarCode", "BarCode", reader)

                1 -> appName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)

                2 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "DeviceInfo",
                        "DeviceInfo",
                        reader,
                    )

                3 -> isSimulator = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "IsSimulator",
                        "IsSimulator",
                        reader,
                    )

                4 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)

                // The flag is set even when the value is null, so a later null overwrites the
                // default.
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }

                6 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)

                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }

                8 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                9 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)

                10 -> vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This discards an unrecognized key together with its full value, so the loop
                    // continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missingProperty check runs before construction, so a JSON object without "BarCode"
        // throws and no request is created.
        return ReqCheckBarcodeType(BarCode ?: throw Util.missingProperty("BarCode", "BarCode", reader)).apply {
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            // Falls back to the object's own IsSimulator when the key was absent; a present value,
            // e.g. 1, replaces it.
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            if (osSet) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            // Copied only if the key was read, so {"SessionID": null} clears the value while a
            // missing key leaves it.
            if (sessionIDSet) {
                this.SessionID = sessionID
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    /**
     * Serialization is handed to JniLib1708582744.cV with index 989.
     */
    override fun toJson(writer: JsonWriter, value: ReqCheckBarcodeType?) = JniLib1708582744.cV(this, writer, value, 989)

    override fun toString(): String = JniLib1708582744.cL(this, 990) as String
}

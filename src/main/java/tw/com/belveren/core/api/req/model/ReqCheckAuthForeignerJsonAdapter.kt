/*
 * Reads a JSON object into ReqCheckAuthForeigner with Moshi, matching each key to a position in a
 * fixed name table. fromJson gathers every known key into local nullable variables and rejects an
 * explicit null for any key that must not be null. After the object closes, it checks that the
 * seven constructor keys were present. It builds the object from those seven and copies the other
 * keys onto its mutable properties only when they appeared, so absent keys keep the class
 * defaults. Writing and toString go through JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCheckAuthForeignerJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckAuthForeigner>() {
    /**
     * selectName returns a name's index in this list, so the numbered branches in fromJson depend
     * on this order; inserting or moving a name shifts every later branch. A key not in the list
     * gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "UniformType",
            "NationalityID",
            "UniformID",
            "CName",
            "BirthDay",
            "UniformIssueDate",
            "UniformNumber",
            "UniformExpireDate",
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
     * The last argument only names the property in error messages. This one adapter is also used
     * for IsSimulator.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "UniformType"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "NationalityID"
        )
    /**
     * Used for UniformExpireDate and SessionID, where a JSON null is a valid value rather than an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "UniformExpireDate"
        )
    /**
     * javaObjectType gives the boxed Integer, so OS can be read as a JSON null instead of failing
     * as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "OS"
        )
    override fun fromJson(reader: JsonReader): ReqCheckAuthForeigner {
        var uniformType: Int? = null
        var nationalityID: String? = null
        var uniformID: String? = null
        var cNAME: String? = null
        var birthDay: String? = null
        var uniformIssueDate: String? = null
        var uniformNumber: String? = null
        var uniformExpireDate: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uUID: String? = null
        var vers: String? = null
        // These flags record whether each nullable key appeared, since a null variable alone
        // cannot separate "sent as null" from "absent". For example, {"OS":null} sets os_ and
        // later sets OS to null, while leaving OS out keeps the default.
        var os_: Boolean = false
        var sessionID_: Boolean = false
        var uniformExpireDate_: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The throw here fires when a key is present with a null value. A missing key is a
                // separate error, checked after endObject.
                0 -> uniformType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformType", "UniformType", reader)
                1 -> nationalityID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NationalityID", "NationalityID", reader)
                2 -> uniformID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformID", "UniformID", reader)
                3 -> cNAME = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CName", "CName", reader)
                4 -> birthDay = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BirthDay", "BirthDay", reader)
                5 -> uniformIssueDate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformIssueDate", "UniformIssueDate", reader)
                6 -> uniformNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformNumber", "UniformNumber", reader)
                7 -> {
                    uniformExpireDate = this.nullableStringAdapter.fromJson(reader)
                    uniformExpireDate_ = true
                }
                8 -> appName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                9 -> deviceInfo = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                10 -> isSimulator = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                11 -> language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                12 -> {
                    os = this.nullableIntAdapter.fromJson(reader)
                    os_ = true
                }
                13 -> osVersion = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                14 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionID_ = true
                }
                15 -> timestamp = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                16 -> uUID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                17 -> vers = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed, or the next
                    // loop pass would read from the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only these seven are checked for presence; every other key is optional. A repeated key
        // overwrites the earlier value.
        uniformType = uniformType ?: throw Util.missingProperty("UniformType", "UniformType", reader)
        nationalityID = nationalityID ?: throw Util.missingProperty("NationalityID", "NationalityID", reader)
        uniformID = uniformID ?: throw Util.missingProperty("UniformID", "UniformID", reader)
        cNAME = cNAME ?: throw Util.missingProperty("CName", "CName", reader)
        birthDay = birthDay ?: throw Util.missingProperty("BirthDay", "BirthDay", reader)
        uniformIssueDate = uniformIssueDate ?: throw Util.missingProperty("UniformIssueDate", "UniformIssueDate", reader)
        uniformNumber = uniformNumber ?: throw Util.missingProperty("UniformNumber", "UniformNumber", reader)

        val foreigner = ReqCheckAuthForeigner(
            uniformType,
            nationalityID,
            uniformID,
            cNAME,
            birthDay,
            uniformIssueDate,
            uniformNumber
        )
        // Applied only when the key was seen, so an explicit null clears the property and an
        // absent key keeps the default.
        if(uniformExpireDate_) {
            foreigner.UniformExpireDate = uniformExpireDate
        }
        // A present null already threw above, so null here means the key was absent. The elvis
        // then keeps the property's current value.
        foreigner.AppName = appName ?: foreigner.AppName
        foreigner.DeviceInfo = deviceInfo ?: foreigner.DeviceInfo
        foreigner.IsSimulator = isSimulator ?: foreigner.IsSimulator
        foreigner.Language = language ?: foreigner.Language
        if(os_) {
            foreigner.OS = os
        }
        foreigner.OSVersion = osVersion ?: foreigner.OSVersion
        if(sessionID_) {
            foreigner.SessionID = sessionID
        }
        foreigner.Timestamp = timestamp ?: foreigner.Timestamp
        foreigner.UUID = uUID ?: foreigner.UUID
        foreigner.Vers = vers ?: foreigner.Vers

        return foreigner
    }

    /**
     * Writing is passed to JniLib1708582744.cV along with the adapter, the writer and the value.
     */
    override fun toJson(writer: JsonWriter, value: ReqCheckAuthForeigner?) { JniLib1708582744.cV(this, writer, value, 973) }

    override fun toString(): String = JniLib1708582744.cL(this, 974) as String
}

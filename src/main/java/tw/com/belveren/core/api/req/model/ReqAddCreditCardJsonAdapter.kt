/*
 * Converts ReqAddCreditCard to and from JSON with Moshi. fromJson walks the object's keys once. It
 * matches each key to an index in the options table and parses it with the adapter for its type.
 * It then builds the object from the six constructor fields and copies over only the shared
 * request fields that appeared. toJson writes all sixteen keys in the same order as the options
 * table. Both methods share the five typed adapters fetched once from the Moshi instance at
 * construction.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqAddCreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<ReqAddCreditCard>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * must stay in step with it; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CardNo", "AuthExpireDateMM", "AuthExpireDateYY", "AuthCode", "Alias", "IsDefault",
        "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
        "Timestamp", "UUID", "Vers"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "CardNo")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "IsDefault")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "IsSimulator")
    /**
     * The boxed Int::class.javaObjectType lets OS carry null, unlike the primitive int adapter
     * above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqAddCreditCard {
        var cardNo: String? = null
        var authExpireDateMM: String? = null
        var authExpireDateYY: String? = null
        var authCode: String? = null
        var alias: String? = null
        var isDefault: Boolean? = null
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
        // These flags record that OS or SessionID appeared at all, so an explicit JSON null can be
        // told apart from an absent key: {"OS":null} sets os to null and OSSet to true, while no
        // OS key leaves OSSet false.
        var OSSet = false
        var SessionIDSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped; a key repeated in the input is read again and
            // the later value wins.
            when (reader.selectName(options)) {
                // Non-null fields fail at once with unexpectedNull on a JSON null, naming the
                // offending key.
                0 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CardNo", "CardNo", reader)
                1 -> authExpireDateMM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AuthExpireDateMM", "AuthExpireDateMM", reader)
                2 -> authExpireDateYY = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AuthExpireDateYY", "AuthExpireDateYY", reader)
                3 -> authCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AuthCode", "AuthCode", reader)
                4 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Alias", "Alias", reader)
                5 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsDefault", "IsDefault", reader)
                6 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                7 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                8 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                9 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                // There is no null check here because a null OS is a legal value.
                10 -> { os = nullableIntAdapter.fromJson(reader); OSSet = true }
                11 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                12 -> { sessionID = nullableStringAdapter.fromJson(reader); SessionIDSet = true }
                13 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                14 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                15 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next selectName would
                    // start in the middle of a name/value pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required constructor fields are checked only after endObject, so key order in the input
        // does not matter; a missing one throws missingProperty, e.g. an object without CardNo
        // fails here.
        cardNo ?: throw Util.missingProperty("CardNo", "CardNo", reader)
        authExpireDateMM ?: throw Util.missingProperty("AuthExpireDateMM", "AuthExpireDateMM", reader)
        authExpireDateYY ?: throw Util.missingProperty("AuthExpireDateYY", "AuthExpireDateYY", reader)
        authCode ?: throw Util.missingProperty("AuthCode", "AuthCode", reader)
        alias ?: throw Util.missingProperty("Alias", "Alias", reader)
        isDefault ?: throw Util.missingProperty("IsDefault", "IsDefault", reader)

        val result = ReqAddCreditCard(cardNo, authExpireDateMM, authExpireDateYY, authCode, alias, isDefault)
        // Optional fields use the elvis fallback, so an absent key keeps the value the freshly
        // constructed object already holds.
        result.appName = appName ?: result.appName
        result.deviceInfo = deviceInfo ?: result.deviceInfo
        result.isSimulator = isSimulator ?: result.isSimulator
        result.language = language ?: result.language
        // Only at this point can a parsed null replace the constructed value, because the flag,
        // not the value, decides whether to assign.
        if (OSSet) result.os = os
        result.osVersion = osVersion ?: result.osVersion
        if (SessionIDSet) result.sessionID = sessionID
        result.timestamp = timestamp ?: result.timestamp
        result.uuid = uuid ?: result.uuid
        result.vers = vers ?: result.vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqAddCreditCard?) {
        // Null is refused rather than written; callers that want null output wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("CardNo")
        stringAdapter.toJson(writer, value.CardNo)
        writer.name("AuthExpireDateMM")
        stringAdapter.toJson(writer, value.AuthExpireDateMM)
        writer.name("AuthExpireDateYY")
        stringAdapter.toJson(writer, value.AuthExpireDateYY)
        writer.name("AuthCode")
        stringAdapter.toJson(writer, value.AuthCode)
        writer.name("Alias")
        stringAdapter.toJson(writer, value.Alias)
        writer.name("IsDefault")
        booleanAdapter.toJson(writer, value.IsDefault)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.appName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.deviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.isSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.language)
        writer.name("OS")
        // OS and SessionID go through the nullable adapters, so a null property is passed through
        // as null instead of failing.
        nullableIntAdapter.toJson(writer, value.os)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value.sessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("Vers")
        stringAdapter.toJson(writer, value.vers)
        writer.endObject()
    }

    override fun toString(): String {
        // The text comes from JniLib1708582744.cL called with this adapter and a fixed number; the
        // cast throws if that call yields anything other than a String.
        return JniLib1708582744.cL(this, 893) as String
    }
}

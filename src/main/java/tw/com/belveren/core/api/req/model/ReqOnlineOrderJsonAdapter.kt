/*
 * Converts JSON objects to and from ReqOnlineOrder by matching sixteen key names. fromJson reads
 * each known key into a local variable and skips unknown keys. It then checks that the five
 * required constructor keys were present, builds the object, and copies over any other keys that
 * were seen. toJson writes all sixteen keys back in the same order. The five small adapters are
 * built once from the given Moshi instance and shared by both directions; the string and int ones
 * serve every non-null field of their type, not only the field named in their lookup.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ReqOnlineOrder JSON 轉換器
 */
class ReqOnlineOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ReqOnlineOrder>() {

    /**
     * selectName returns a key's position in this list, and the numbered branches in fromJson
     * depend on that order. Inserting a name shifts every later index; for example, adding a key
     * before "OS" would make "OS" 11 and route it into the OSVersion branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BarCode",
        "PayID",
        "BonusSwitch",
        "BonusID",
        "DiscountAmt",
        "PayToken",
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
     * Used for every non-null string key, so a JSON null for any of them fails with an
     * unexpectedNull error naming that key instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "BarCode")

    /**
     * Primitive int adapter shared by BonusSwitch, DiscountAmt and IsSimulator.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "BonusSwitch")

    /**
     * Nullable, so a JSON null BonusID is accepted and kept as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "BonusID")

    /**
     * Nullable, so an explicit JSON null for OS is accepted rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Each local starts null, meaning "not seen yet". If a key appears twice, the last value wins
     * because each branch simply overwrites the local. Required-key checks run only after
     * endObject, once the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): ReqOnlineOrder? {
        var barCode: String? = null
        var payID: String? = null
        var bonusSwitch: Int? = null
        var bonusID: Long? = null
        var discountAmt: Int? = null
        var payToken: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // os alone cannot tell an explicit JSON null from an absent key, so this flag records that
        // the key appeared. sessionIdSet does the same for SessionID.
        var osSet = false
        var osVersion: String? = null
        var sessionID: String? = null
        var sessionIdSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> barCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BarCode", "BarCode", reader)
                1 -> payID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PayID", "PayID", reader)
                2 -> bonusSwitch = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BonusSwitch", "BonusSwitch", reader)
                // BonusID has no seen flag, so an absent key and a JSON null both reach the
                // constructor as null.
                3 -> bonusID = nullableLongAdapter.fromJson(reader)
                4 -> discountAmt = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DiscountAmt", "DiscountAmt", reader)
                5 -> payToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PayToken", "PayToken", reader)
                6 -> appName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                7 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                8 -> isSimulator = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                9 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)
                // For example, "OS":null sets os to null and osSet to true, so the later
                // assignment replaces the object's OS with null. If the key is absent, the object
                // keeps its own value.
                10 -> { os = nullableIntAdapter.fromJson(reader); osSet = true }
                11 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                12 -> { sessionID = nullableStringAdapter.fromJson(reader); sessionIdSet = true }
                13 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                14 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                15 -> vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // selectName returned -1, meaning the name is not in options. The name and its
                    // whole value, including any nested content, are skipped so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These five are the non-null constructor arguments, and they are checked in this order,
        // so only the first missing one is reported. A missing key among the others is not an
        // error.
        if (barCode == null) throw Util.missingProperty("BarCode", "BarCode", reader)
        if (payID == null) throw Util.missingProperty("PayID", "PayID", reader)
        if (bonusSwitch == null) throw Util.missingProperty("BonusSwitch", "BonusSwitch", reader)
        if (discountAmt == null) throw Util.missingProperty("DiscountAmt", "DiscountAmt", reader)
        if (payToken == null) throw Util.missingProperty("PayToken", "PayToken", reader)

        // BonusID may still be null at this point; that is the only nullable constructor argument.
        val result = ReqOnlineOrder(barCode, payID, bonusSwitch, bonusID, discountAmt, payToken)
        // No JSON null can reach these non-null locals because their branches would already have
        // thrown. A null here therefore means the key was absent, and the elvis keeps whatever
        // value the new object already holds.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        result.OS = if (osSet) os else result.OS
        result.OSVersion = osVersion ?: result.OSVersion
        result.SessionID = if (sessionIdSet) sessionID else result.SessionID
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    /**
     * A null value throws instead of writing JSON null. Every key is written on every call, so the
     * output always has all sixteen names. Int fields are widened with toLong to use JsonWriter's
     * Long overload; for example, a DiscountAmt of 250 is written as 250.
     */
    override fun toJson(writer: JsonWriter, value: ReqOnlineOrder?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("BarCode"); writer.value(value.BarCode)
        writer.name("PayID"); writer.value(value.PayID)
        writer.name("BonusSwitch"); writer.value(value.BonusSwitch.toLong())
        // Written through the nullable adapter, so a null BonusID becomes JSON null. Moshi drops
        // the name/value pair when the writer's serializeNulls is off.
        writer.name("BonusID"); nullableLongAdapter.toJson(writer, value.BonusID)
        writer.name("DiscountAmt"); writer.value(value.DiscountAmt.toLong())
        writer.name("PayToken"); writer.value(value.PayToken)
        writer.name("AppName"); writer.value(value.AppName)
        writer.name("DeviceInfo"); writer.value(value.DeviceInfo)
        writer.name("IsSimulator"); writer.value(value.IsSimulator.toLong())
        writer.name("Language"); writer.value(value.Language)
        writer.name("OS"); nullableIntAdapter.toJson(writer, value.OS)
        writer.name("OSVersion"); writer.value(value.OSVersion)
        writer.name("SessionID"); nullableStringAdapter.toJson(writer, value.SessionID)
        writer.name("Timestamp"); writer.value(value.Timestamp)
        writer.name("UUID"); writer.value(value.UUID)
        writer.name("Vers"); writer.value(value.Vers)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed, for example in logs.
     */
    override fun toString() = "GeneratedJsonAdapter(ReqOnlineOrder)"
}

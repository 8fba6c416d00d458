/*
 * Converts ReqSentTransferMsg to and from JSON with Moshi, covering the nine constructor
 * properties and ten inherited BaseRequest properties. fromJson matches names against one option
 * table and collects the values in local variables. It checks the required ones after the object
 * closes, builds the message through its constructor and then copies the inherited fields onto it.
 * toJson writes all nineteen names in a fixed order through six per-type adapters created once
 * from the Moshi instance.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSentTransferMsgJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSentTransferMsg>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order; a name inserted before OS would make OS arrive as 14 and be read as
     * OSVersion.
     */
    private val options = JsonReader.Options.of(
        "TradeToken", "MID", "TransferInBank", "FriendMID", "FriendBelveRenAccount",
        "TransferAmount", "Remark", "ChargeFee", "InputType",
        "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "TradeToken")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "MID")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "TransferInBank")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "TransferAmount")
    /**
     * javaObjectType selects the boxed Double and Integer classes, so these adapters can carry
     * null for the nullable properties.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "ChargeFee")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "InputType")

    override fun fromJson(reader: JsonReader): ReqSentTransferMsg {
        reader.beginObject()

        // Null here means the key has not appeared yet; a duplicated key overwrites the earlier
        // value, so the last one wins.
        var tradeToken: String? = null
        var mid: Long? = null
        var transferInBank: String? = null
        var friendMID: Long? = null
        var friendBelveRenAccount: String? = null
        var transferAmount: Int? = null
        var remark: String? = null
        var chargeFee: Double? = null
        var inputType: Int? = null

        // BaseRequest fields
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

        // OS and SessionID are nullable, so null alone cannot separate an absent key from an
        // explicit null; these flags record presence so that only an explicit null overwrites the
        // value on the result.
        var sessionIDSet = false
        var osSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails here with unexpectedNull, while an absent
                // key is caught only after the loop by missingProperty.
                0 -> tradeToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TradeToken", "TradeToken", reader)
                1 -> mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MID", "MID", reader)
                2 -> transferInBank = nullableStringAdapter.fromJson(reader)
                3 -> friendMID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FriendMID", "FriendMID", reader)
                4 -> friendBelveRenAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FriendBelveRenAccount", "FriendBelveRenAccount", reader)
                5 -> transferAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TransferAmount", "TransferAmount", reader)
                6 -> remark = nullableStringAdapter.fromJson(reader)
                7 -> chargeFee = nullableDoubleAdapter.fromJson(reader)
                8 -> inputType = nullableIntAdapter.fromJson(reader)
                9 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                10 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                11 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                12 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                13 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                14 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                15 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                16 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                17 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                18 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped before its
                    // value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Required checks run after the object is fully consumed; a body lacking only MID is read
        // to its closing brace and then fails with missingProperty for MID.
        reader.endObject()

        // Nullable constructor properties pass through as read, so an absent TransferInBank,
        // Remark, ChargeFee or InputType becomes null.
        val result = ReqSentTransferMsg(
            tradeToken ?: throw Util.missingProperty("TradeToken", "TradeToken", reader),
            mid ?: throw Util.missingProperty("MID", "MID", reader),
            transferInBank,
            friendMID ?: throw Util.missingProperty("FriendMID", "FriendMID", reader),
            friendBelveRenAccount ?: throw Util.missingProperty("FriendBelveRenAccount", "FriendBelveRenAccount", reader),
            transferAmount ?: throw Util.missingProperty("TransferAmount", "TransferAmount", reader),
            remark,
            chargeFee,
            inputType
        )

        // Set BaseRequest fields
        result.AppName = appName ?: result.AppName
        // Inherited fields are assigned after construction, and the elvis keeps the value the
        // object already held when a key was absent, e.g. JSON without Vers leaves result.Vers
        // unchanged.
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // The flag is used instead of elvis so that {"OS":null} sets OS to null, whereas omitting
        // OS keeps its constructed value.
        if (osSet) result.OS = os
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionIDSet) result.SessionID = sessionID
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers

        return result
    }

    /**
     * A null message is rejected outright; callers that may pass null need the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: ReqSentTransferMsg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names follow the option table's order; whether null values are written depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("TradeToken")
        stringAdapter.toJson(writer, value_.TradeToken)
        writer.name("MID")
        longAdapter.toJson(writer, value_.MID)
        writer.name("TransferInBank")
        nullableStringAdapter.toJson(writer, value_.TransferInBank)
        writer.name("FriendMID")
        longAdapter.toJson(writer, value_.FriendMID)
        writer.name("FriendBelveRenAccount")
        stringAdapter.toJson(writer, value_.FriendBelveRenAccount)
        writer.name("TransferAmount")
        intAdapter.toJson(writer, value_.TransferAmount)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, value_.Remark)
        writer.name("ChargeFee")
        nullableDoubleAdapter.toJson(writer, value_.ChargeFee)
        writer.name("InputType")
        nullableIntAdapter.toJson(writer, value_.InputType)
        // BaseRequest fields
        writer.name("AppName")
        // Inherited fields use non-null adapters except OS and SessionID, matching the two that
        // fromJson accepts as null.
        stringAdapter.toJson(writer, value_.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value_.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value_.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value_.Language)
        writer.name("OS")
        nullableIntAdapter.toJson(writer, value_.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value_.OSVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value_.SessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value_.Timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value_.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, value_.Vers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReqSentTransferMsg)"
}

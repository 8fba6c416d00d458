/*
 * Converts ReqCancelSubscription objects to and from JSON with Moshi, handling SubscriptionId plus
 * ten further keys. fromJson collects each key into a local and checks that SubscriptionId was
 * present. It then passes SubscriptionId to the constructor and copies the other supplied values
 * onto the new object, leaving absent ones at their defaults. toJson writes all eleven keys in the
 * order of the options table. The options and the four type adapters are created once per adapter
 * instance and shared by both directions.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCancelSubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCancelSubscription>() {
    /**
     * Each name's index equals its branch number in fromJson's when, from SubscriptionId at 0 to
     * Vers at 10, so any change to this list must be mirrored there.
     */
    private val options = JsonReader.Options.of(
        "SubscriptionId", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS",
        "OSVersion", "SessionID", "Timestamp", "UUID", "Vers"
    )
    /**
     * stringAdapter serves SubscriptionId and every other non-null string key. The property name
     * argument only labels lookup errors.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "SubscriptionId")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "IsSimulator")
    /**
     * The boxed Integer type lets OS read and write JSON null, unlike the primitive intAdapter.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqCancelSubscription {
        reader.beginObject()
        // Null means the key has not been seen yet. Only OS and SessionID need separate flags,
        // because they are the only keys here where JSON null is accepted.
        var subscriptionId: String? = null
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
        
        var osSet = false
        var sessionIDSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    // A JSON null fails here immediately. An absent key is caught after the loop
                    // instead, with a different error from Util.missingProperty.
                    if (subscriptionId == null) throw Util.unexpectedNull("SubscriptionId", "SubscriptionId", reader)
                }
                1 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                2 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                3 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                4 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) throw Util.unexpectedNull("Language", "Language", reader)
                }
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                6 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                8 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                9 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                10 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) throw Util.unexpectedNull("Vers", "Vers", reader)
                }
                -1 -> {
                    // Unrecognised names yield -1 and are skipped together with their values, so
                    // extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // SubscriptionId has no fallback because the constructor requires it. A missing key
        // therefore fails here, after the whole object has been consumed; for example,
        // {"AppName":"x"} throws, naming SubscriptionId.
        if (subscriptionId == null) {
            throw Util.missingProperty("SubscriptionId", "SubscriptionId", reader)
        }
        val _reqCancelSubscription = ReqCancelSubscription(subscriptionId)
        // The remaining keys are set after construction. The ?: keeps the object's own value when
        // the key was absent, since an explicit null was already rejected in the loop.
        _reqCancelSubscription.AppName = appName ?: _reqCancelSubscription.AppName
        _reqCancelSubscription.DeviceInfo = deviceInfo ?: _reqCancelSubscription.DeviceInfo
        _reqCancelSubscription.IsSimulator = isSimulator ?: _reqCancelSubscription.IsSimulator
        _reqCancelSubscription.Language = language ?: _reqCancelSubscription.Language
        // Guarded by the flag rather than ?:, so an explicit "OS": null overwrites the default
        // with null.
        if (osSet) {
            _reqCancelSubscription.OS = os
        }
        _reqCancelSubscription.OSVersion = osVersion ?: _reqCancelSubscription.OSVersion
        if (sessionIDSet) {
            _reqCancelSubscription.SessionID = sessionID
        }
        _reqCancelSubscription.Timestamp = timestamp ?: _reqCancelSubscription.Timestamp
        _reqCancelSubscription.UUID = uuid ?: _reqCancelSubscription.UUID
        _reqCancelSubscription.Vers = vers ?: _reqCancelSubscription.Vers
        return _reqCancelSubscription
    }

    override fun toJson(writer: JsonWriter, value_: ReqCancelSubscription?) {
        // A null object throws NullPointerException instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ == null")
        }
        // Every key is written in options order, nullable ones included; null values are emitted
        // or dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("SubscriptionId")
        stringAdapter.toJson(writer, value_.SubscriptionId)
        writer.name("AppName")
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

    /**
     * 51 is only a starting capacity; the returned text is 43 characters.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ReqCancelSubscription").append(')')
    }
}

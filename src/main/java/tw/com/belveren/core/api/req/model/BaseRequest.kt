/*
 * Holds the header fields sent with API requests and serializes them to JSON with Moshi. toJson
 * moves to Dispatchers.IO, where ToJsonStep has ToJsonLaunchStep run one step per field, waits for
 * them all, then serializes. So each toJson call rewrites every field, including Timestamp and
 * UUID. appendMapAndReturnJSON serializes the fields as they stand, without filling them.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tw.com.belveren.core.util.DateTimeUtil

@JsonClass(generateAdapter = true)
open class BaseRequest {
    /**
     * Reading one before it is set throws, so serializing needs a prior toJson.
     */
    lateinit var AppName: String
    lateinit var DeviceInfo: String
    lateinit var Language: String
    lateinit var OSVersion: String
    lateinit var Timestamp: String
    lateinit var UUID: String
    lateinit var Vers: String
    /**
     * Nullable, so Moshi leaves it out of the JSON while null.
     */
    var OS: Int? = null
    var SessionID: String? = null
    var IsSimulator: Int = 0

    // The same fields under the names most callers use.
    var appName: String @JvmName("appName") get() = AppName
        @JvmName("appName") set(v) { AppName = v }
    var deviceInfo: String @JvmName("deviceInfo") get() = DeviceInfo
        @JvmName("deviceInfo") set(v) { DeviceInfo = v }
    var language: String @JvmName("language") get() = Language
        @JvmName("language") set(v) { Language = v }
    var osVersion: String @JvmName("osVersion") get() = OSVersion
        @JvmName("osVersion") set(v) { OSVersion = v }
    var timestamp: String @JvmName("timestamp") get() = Timestamp
        @JvmName("timestamp") set(v) { Timestamp = v }
    var uuid: String @JvmName("uuid") get() = UUID
        @JvmName("uuid") set(v) { UUID = v }
    var vers: String @JvmName("vers") get() = Vers
        @JvmName("vers") set(v) { Vers = v }
    var os: Int? @JvmName("os") get() = OS
        @JvmName("os") set(v) { OS = v }
    var sessionID: String? @JvmName("sessionID") get() = SessionID
        @JvmName("sessionID") set(v) { SessionID = v }
    var isSimulator: Int @JvmName("isSimulator") get() = IsSimulator
        @JvmName("isSimulator") set(v) { IsSimulator = v }

    /**
     * Formats the current time, offset by the skew SetTimestampStep reads from prefs.
     */
    internal fun genTimestamp(clockSkewSeconds: Long): String {
        return DateTimeUtil.formatTaipeiTime(
            Date(System.currentTimeMillis() + clockSkewSeconds),
        )
    }

    /**
     * Example: {"Page": 1} yields all base fields plus Page, and a key such as "Language" replaces
     * that field.
     */
    fun appendMapAndReturnJSON(mapToAppend: Map<String, Any>): String =
        Moshi.Builder().build().adapter(Map::class.java).toJson(mergeWithAdditionalMap(mapToAppend))

    // Serializes the base fields to a map and lays the extra entries over them.
    private fun mergeWithAdditionalMap(mapToAppend: Map<String, Any>): Map<String, Any?> {
        val rawJSONMap = Moshi.Builder().build().adapter(BaseRequest::class.java).toJsonValue(this) as Map<*, *>?
        val newMap = mutableMapOf<String, Any?>()
        // A null result from the adapter leaves only the extra entries.
        rawJSONMap?.forEach { (key, value) -> newMap[key.toString()] = value }
        // Copying base fields first lets the extra entries win on clashes.
        newMap.putAll(mapToAppend)
        return newMap
    }

    suspend fun toJson(): String = withContext(Dispatchers.IO, ToJsonStep(this))

    /**
     * Blocks the calling thread until toJson finishes.
     */
    override fun toString(): String = runBlocking(block = ToStringStep(this))
}

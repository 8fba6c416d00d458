/*
 * Builds a ReqUpdateMemberPreferences from a JSON object with Moshi. Each known key is read into a
 * local through an adapter for its type, and the object is only built after endObject. Options is
 * the only constructor argument and must be present and non-null. The ten remaining keys are
 * assigned to the new instance afterwards, so any missing key keeps the value the instance already
 * has. OS and SessionID may be JSON null and use flags to tell an explicit null from an absent
 * key. Unrecognised keys are skipped.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.req.model.item.MemberPreferenceOption

class ReqUpdateMemberPreferencesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqUpdateMemberPreferences>() {
    /**
     * Order defines the indexes matched in fromJson's when branches. Index 0 is Options, so adding
     * or moving a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Options",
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
     * The list type is built with Types.newParameterizedType so Moshi picks its element adapter
     * for MemberPreferenceOption, not a raw list.
     */
    private val arrayListOfMemberPreferenceOptionAdapter: JsonAdapter<ArrayList<MemberPreferenceOption>> = moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                MemberPreferenceOption::class.java,
            ),
            emptySet(),
            "Options",
        )

    /**
     * Also used for DeviceInfo, Language, OSVersion, Timestamp, UUID and Vers. The trailing name
     * only labels this adapter when Moshi reports it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "AppName",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "IsSimulator",
        )

    /**
     * Uses the boxed Integer class so that OS can hold null, unlike intAdapter, which is requested
     * for the primitive Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "OS",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "SessionID",
        )

    override fun fromJson(reader: JsonReader): ReqUpdateMemberPreferences {
        // The local options shadows the options field, which is why the loop must call
        // this.options.
        var options: ArrayList<MemberPreferenceOption>? = null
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

        // Set only when the key appears, so that a JSON null can still overwrite the instance's
        // value.
        var os_Set = false
        var sessionID_Set = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Written as this.options because a bare options would refer to the nullable list
            // declared above.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skips both the unknown name and its entire value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    options = this.arrayListOfMemberPreferenceOptionAdapter.fromJson(reader)
                    // An empty array is accepted and becomes an empty list; only a JSON null
                    // throws here.
                    options ?: throw Util.unexpectedNull(
                        "Options",
                        "Options",
                        reader,
                    )
                }
                1 -> {
                    appName = this.stringAdapter.fromJson(reader)
                    appName ?: throw Util.unexpectedNull(
                        "AppName",
                        "AppName",
                        reader,
                    )
                }
                2 -> {
                    deviceInfo = this.stringAdapter.fromJson(reader)
                    deviceInfo ?: throw Util.unexpectedNull(
                        "DeviceInfo",
                        "DeviceInfo",
                        reader,
                    )
                }
                3 -> {
                    // A JSON null for IsSimulator throws unexpectedNull. A repeated key keeps only
                    // its last value.
                    isSimulator = this.intAdapter.fromJson(reader)
                    isSimulator ?: throw Util.unexpectedNull(
                        "IsSimulator",
                        "IsSimulator",
                        reader,
                    )
                }
                4 -> {
                    language = this.stringAdapter.fromJson(reader)
                    language ?: throw Util.unexpectedNull(
                        "Language",
                        "Language",
                        reader,
                    )
                }
                5 -> {
                    // A null here still counts as set, so it overrides the instance's OS.
                    os = this.nullableIntAdapter.fromJson(reader)
                    os_Set = true
                }
                6 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                    osVersion ?: throw Util.unexpectedNull(
                        "OSVersion",
                        "OSVersion",
                        reader,
                    )
                }
                7 -> {
                    // Same rule as OS: {"SessionID":null} later clears SessionID, but an absent
                    // key leaves it unchanged.
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionID_Set = true
                }
                8 -> {
                    timestamp = this.stringAdapter.fromJson(reader)
                    timestamp ?: throw Util.unexpectedNull(
                        "Timestamp",
                        "Timestamp",
                        reader,
                    )
                }
                9 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    uuid ?: throw Util.unexpectedNull(
                        "UUID",
                        "UUID",
                        reader,
                    )
                }
                10 -> {
                    vers = this.stringAdapter.fromJson(reader)
                    vers ?: throw Util.unexpectedNull(
                        "Vers",
                        "Vers",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        // Options is required: {"Vers":"1"} alone ends in missingProperty, while {"Options":[]}
        // builds an instance with an empty list.
        val result = options?.let {
            ReqUpdateMemberPreferences(
                Options = it,
            )
        } ?: throw Util.missingProperty(
            "Options",
            "Options",
            reader,
        )
        // These properties are not in the constructor, so they are filled after construction. `?:`
        // keeps the existing value whenever the key was missing.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // The flag chooses the value: true writes os even when it is null, and false keeps
        // result.OS.
        result.OS = if (os_Set) { os } else { result.OS }
        result.OSVersion = osVersion ?: result.OSVersion
        result.SessionID = if (sessionID_Set) { sessionID } else { result.SessionID }
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqUpdateMemberPreferences?) {
        JniLib1708582744.cV(this, writer, value, 1330)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1331) as String
    }
}

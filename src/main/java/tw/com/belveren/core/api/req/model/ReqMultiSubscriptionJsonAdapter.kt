/*
 * Builds a ReqMultiSubscription from a JSON object using Moshi, matching keys by their index in
 * options and passing each value to an adapter for its type. fromJson gathers values into local
 * nullable variables and rejects an explicit null for required keys while it reads. After
 * endObject it checks that the five required constructor keys were present, builds the object and
 * overlays the remaining properties. Writing and toString are passed to JniLib1708582744 rather
 * than done in Kotlin.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqMultiSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqMultiSubscription>() {
    /**
     * Positions here must match the when branches in fromJson: "BarCode" selects 0 and "Vers"
     * selects 15. Reordering this list without renumbering the branches would store values in the
     * wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BarCode",
        "PayID", "BonusSwitch", "BonusID", "DiscountAmt", "PayToken", "AppName",
        "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
        "Timestamp", "UUID", "Vers")

    /**
     * Shared by every required string key, not only BarCode; the name argument only labels Moshi's
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "BarCode")

    /**
     * Used for BonusSwitch, DiscountAmt and IsSimulator.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "BonusSwitch")

    /**
     * javaObjectType asks Moshi for boxed Long, whose adapter returns null for a JSON null instead
     * of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "BonusID")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    /**
     * Same lookup as stringAdapter; only the Kotlin type differs, which lets SessionID hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqMultiSubscription {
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
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null

        // OS and SessionID may legally be null, so these flags separate an absent key from an
        // explicit null. For {"OS":null}, osSet becomes true and OS is overwritten with null; with
        // no OS key, the object's own value stays.
        var osSet = false
        var sessionIDSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    barCode = stringAdapter.fromJson(reader)
                    if (barCode == null) {
                        // The error names the key and the reader's path, so an explicit null fails
                        // at once.
                        throw Util.unexpectedNull("BarCode", "BarCode", reader)
                    }
                }

                1 -> {
                    payID = stringAdapter.fromJson(reader)
                    if (payID == null) {
                        throw Util.unexpectedNull("PayID", "PayID", reader)
                    }
                }

                2 -> {
                    bonusSwitch = intAdapter.fromJson(reader)
                    if (bonusSwitch == null) {
                        throw Util.unexpectedNull("BonusSwitch", "BonusSwitch", reader)
                    }
                }

                // An absent key and a JSON null both leave bonusID null, so it needs no presence
                // flag.
                3 -> {
                    // this is OK to allow null
                    bonusID = nullableLongAdapter.fromJson(reader)
                }

                4 -> {
                    discountAmt = intAdapter.fromJson(reader)
                    if (discountAmt == null) {
                        throw Util.unexpectedNull("DiscountAmt", "DiscountAmt", reader)
                    }
                }

                5 -> {
                    payToken = stringAdapter.fromJson(reader)
                    if (payToken == null) {
                        throw Util.unexpectedNull("PayToken", "PayToken", reader)
                    }
                }

                6 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }

                7 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }

                8 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }

                9 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }

                10 -> {
                    // this is OK to allow null
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }

                11 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }

                12 -> {
                    // this is OK to allow null
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }

                13 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }

                14 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }

                15 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue its
                    // whole value, including nested objects.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the presence checks below run only after the whole object is
        // read.
        reader.endObject()

        // Only constructor arguments are mandatory here; missing AppName, Language, UUID and
        // similar keys are not errors.
        if (barCode == null) {
            throw Util.missingProperty("BarCode", "BarCode", reader)
        }
        if (payID == null) {
            throw Util.missingProperty("PayID", "PayID", reader)
        }
        if (bonusSwitch == null) {
            throw Util.missingProperty("BonusSwitch", "BonusSwitch", reader)
        }
        if (discountAmt == null) {
            throw Util.missingProperty("DiscountAmt", "DiscountAmt", reader)
        }
        if (payToken == null) {
            throw Util.missingProperty("PayToken", "PayToken", reader)
        }

        // bonusID goes in as read, so a missing BonusID key yields null.
        return ReqMultiSubscription(
            barCode,
            payID,
            bonusSwitch,
            bonusID,
            discountAmt,
            payToken,
        ).apply {
            // The elvis operator keeps the object's current value when the key was absent: no
            // "AppName" key means AppName is left untouched.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // Unlike the elvis lines, this assigns even when os is null, but only if the key
            // appeared.
            if (osSet) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            if (sessionIDSet) {
                this.SessionID = sessionID
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    // Serialization is handled in native code
    override fun toJson(writer: JsonWriter, value_: ReqMultiSubscription?) {
        // No Kotlin code here writes any field; all output comes from the native call.
        JniLib1708582744.cV(this, writer, value_, 1189)
    }

    /**
     * The returned object is cast to String, so a non-String result throws ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1190) as String
}

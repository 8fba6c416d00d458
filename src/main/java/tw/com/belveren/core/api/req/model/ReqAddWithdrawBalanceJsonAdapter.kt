/*
 * Converts ReqAddWithdrawBalance objects to and from JSON objects for Moshi, using the capitalized
 * keys listed in options. fromJson reads each known key into a local variable, builds the object
 * from AccountID, Amount and BankCode through a constructor, then copies the remaining values onto
 * its mutable properties. Two bitmasks record which optional keys appeared, so absent keys keep
 * their defaults while an explicit JSON null can still overwrite them. toJson names all thirteen
 * keys in a fixed order. The reflective constructor found on first use is cached in constructorRef
 * and reused by later calls.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqAddWithdrawBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqAddWithdrawBalance>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AccountID", "Amount",
        "BankCode", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "AccountID")

    /**
     * Used for both Amount and IsSimulator, which are non-null; each caller turns a null result
     * into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "Amount")

    /**
     * Used for both BankCode and SessionID; a JSON null is accepted and stored as null rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "BankCode")

    /**
     * Non-null adapter shared by seven keys; each caller rejects a JSON null with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "AppName")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    @Volatile
    private var constructorRef: Constructor<ReqAddWithdrawBalance>? = null

    override fun fromJson(reader: JsonReader): ReqAddWithdrawBalance {
        var accountID: Long? = null
        var amount: Int? = null
        var bankCode: String? = null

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
        // A bit is cleared for each optional property found in the JSON
        var mask1 = -1
        // Tracks presence for body properties: bit 7 (0x80) stands for OS and bit 9 (0x200) for
        // SessionID, and each bit is cleared when its key is read.
        var mask2 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // AccountID may not be null when present; a missing AccountID is caught after
                    // the loop by missingProperty.
                    accountID = longAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "AccountID",
                            "AccountID",
                            reader
                        )
                }
                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "Amount",
                            "Amount",
                            reader
                        )
                }
                2 -> {
                    bankCode = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 marks BankCode as supplied, even when its value is JSON null,
                    // so the constructor will not replace it with its default.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "AppName",
                            "AppName",
                            reader
                        )
                }
                4 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "DeviceInfo",
                            "DeviceInfo",
                            reader
                        )
                }
                5 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "IsSimulator",
                            "IsSimulator",
                            reader
                        )
                }
                6 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "Language",
                            "Language",
                            reader
                        )
                }
                7 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffff7f.toInt()
                }
                8 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "OSVersion",
                            "OSVersion",
                            reader
                        )
                }
                9 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffdff.toInt()
                }
                10 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "Timestamp",
                            "Timestamp",
                            reader
                        )
                }
                11 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "UUID",
                            "UUID",
                            reader
                        )
                }
                12 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "Vers",
                            "Vers",
                            reader
                        )
                }

                else -> {

                    // Unknown keys are consumed and ignored so the reader stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
        // -5 is -1 with only bit 2 cleared, meaning BankCode was present. For example,
        // {AccountID:1, Amount:2, BankCode:null} takes this path, while omitting BankCode leaves
        // mask1 at -1 and uses the reflective path.
        val instance = if (mask1 == -5) {
            // All parameters with defaults are set, invoke the constructor directly
            ReqAddWithdrawBalance(accountID
                ?: throw Util.missingProperty("AccountID", "AccountID", reader),
                amount ?: throw Util.missingProperty("Amount", "Amount", reader),
                bankCode)
        } else {
            (if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the three values plus the mask and a
                // marker; any bit still set in mask1 makes it use the declared default for that
                // parameter.
                ReqAddWithdrawBalance::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                    }
            } else {
                localConstructor
            }).newInstance(accountID
                ?: throw Util.missingProperty("AccountID", "AccountID", reader),
                amount ?: throw Util.missingProperty("Amount", "Amount", reader),
                bankCode,
                mask1, null)
        }.also {
            // For non-null keys, a null local can only mean the key was absent, so the instance
            // keeps its existing value.
            it.appName = appName ?: it.appName
            it.deviceInfo = deviceInfo ?: it.deviceInfo
            it.isSimulator = isSimulator ?: it.isSimulator
            it.language = language ?: it.language
            // OS is nullable, so presence comes from the mask instead of the local value: a JSON
            // null overwrites the default, while an absent key leaves it unchanged.
            if ((mask2 and 0x80) == 0) {
                it.OS = os
            }
            it.OSVersion = osVersion ?: it.OSVersion
            // The same presence test for SessionID, using bit 9.
            if ((mask2 and 0x200) == 0) {
                it.sessionID = sessionID
            }
            it.timestamp = timestamp ?: it.timestamp
            it.UUID = uuid ?: it.UUID
            it.vers = vers ?: it.vers
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value: ReqAddWithdrawBalance?) {
        // Null values are rejected here; wrapping the adapter with nullSafe() lets it write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, though fromJson accepts them in any
        // order.
        writer.name("AccountID")
        longAdapter.toJson(writer, value.accountID)
        writer.name("Amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("BankCode")
        nullableStringAdapter.toJson(writer, value.bankCode)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.appName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.deviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.isSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.language)
        writer.name("OS")
        nullableIntAdapter.toJson(writer, value.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value.OSVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value.sessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, value.vers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${ReqAddWithdrawBalance::class.java.simpleName})"
    }
}

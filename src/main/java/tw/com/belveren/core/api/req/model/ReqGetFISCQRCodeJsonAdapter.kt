/*
 * Reads a ReqGetFISCQRCode from a JSON object with Moshi. fromJson collects the five constructor
 * values and the ten inherited values into locals, and records in mask0 which defaulted
 * constructor arguments appeared. It then calls the plain constructor when both appeared, or a
 * reflected defaults constructor otherwise, and last copies the inherited values onto the result.
 * The reflected constructor is cached in constructorRef across calls. Writing and toString are
 * handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqGetFISCQRCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqGetFISCQRCode>() {

    @Volatile
    private var constructorRef: Constructor<ReqGetFISCQRCode>? = null

    /**
     * Indices 0 to 4 are the constructor parameters in declaration order and 5 to 14 are the
     * inherited fields, and the when cases below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("QRCodeType", "TransfereeBank",
            "TransfereeAccount", "TransferAmount", "Notes", "AppName", "DeviceInfo", "IsSimulator",
            "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "QRCodeType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "TransfereeBank")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "TransferAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "Notes")

    override fun fromJson(reader: JsonReader): ReqGetFISCQRCode {
        // Bits of defaulted constructor parameters that still need their default value.
        var mask0 = -1
        var QRCodeType: Int? = null
        var TransfereeBank: String? = null
        var TransfereeAccount: String? = null
        var TransferAmount: Int? = null
        var Notes: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        var OSVersion: String? = null
        var SessionID: String? = null
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        // OS and SessionID are not constructor parameters, so they use flags rather than mask
        // bits, and the flags let an explicit null overwrite the value later.
        var OSSet = false
        var SessionIDSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Non-null keys reject a JSON null at once through Util.unexpectedNull.
                // QRCodeType, TransfereeBank and TransfereeAccount are also required, and their
                // presence is checked after the loop.
                0 -> QRCodeType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("QRCodeType", "QRCodeType", reader)
                1 -> TransfereeBank = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("TransfereeBank", "TransfereeBank", reader)
                2 -> TransfereeAccount = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("TransfereeAccount", "TransfereeAccount", reader)
                3 -> {
                    TransferAmount = nullableIntAdapter.fromJson(reader)
                    // Bit 3 (value 8) stands for the fourth parameter, TransferAmount. Clearing it
                    // records that the key was present, even as an explicit null, so no default is
                    // substituted.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    Notes = nullableStringAdapter.fromJson(reader)
                    // Bit 4 (0x10) marks Notes, the fifth parameter, in the same way.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> AppName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("AppName", "AppName", reader)
                6 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                7 -> IsSimulator = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                8 -> Language = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Language", "Language", reader)
                9 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSSet = true
                }
                10 -> OSVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("OSVersion", "OSVersion", reader)
                11 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDSet = true
                }
                12 -> Timestamp = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Timestamp", "Timestamp", reader)
                13 -> UUID = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("UUID", "UUID", reader)
                14 -> Vers = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 8 and 16 from -1 gives ~24 = -25, so this branch runs only when both
        // TransferAmount and Notes appeared. For example, with Notes missing, mask0 is -9 and the
        // defaults path is taken.
        val result = if (mask0 == -25) {
            ReqGetFISCQRCode(
                    QRCodeType = QRCodeType ?: throw Util.missingProperty("QRCodeType", "QRCodeType",
                            reader),
                    TransfereeBank = TransfereeBank ?: throw
                            Util.missingProperty("TransfereeBank", "TransfereeBank", reader),
                    TransfereeAccount = TransfereeAccount ?: throw
                            Util.missingProperty("TransfereeAccount", "TransfereeAccount", reader),
                    TransferAmount = TransferAmount,
                    Notes = Notes
            )
        } else {
            // Some defaulted parameters are absent: use the synthetic defaults constructor.
            val localConstructor: Constructor<ReqGetFISCQRCode> = this.constructorRef
                    ?: ReqGetFISCQRCode::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow Kotlin's synthetic defaults constructor: the five values, then
            // the mask, where a bit that is still set makes that parameter take its declared
            // default (null here), then a null marker slot. A missing required key still throws
            // before the call.
            localConstructor.newInstance(
                    QRCodeType ?: throw Util.missingProperty("QRCodeType", "QRCodeType", reader),
                    TransfereeBank ?: throw
                            Util.missingProperty("TransfereeBank", "TransfereeBank", reader),
                    TransfereeAccount ?: throw
                            Util.missingProperty("TransfereeAccount", "TransfereeAccount", reader),
                    TransferAmount,
                    Notes,
                    mask0,
                    null
            )
        }
        // The inherited fields are assigned after construction. ?: keeps the object's existing
        // value when a key was absent, while OSSet and SessionIDSet let an explicit null overwrite
        // it.
        return result.apply {
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            if (OSSet) {
                this.OS = OS
            }
            this.OSVersion = OSVersion ?: this.OSVersion
            if (SessionIDSet) {
                this.SessionID = SessionID
            }
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReqGetFISCQRCode?) {
        JniLib1708582744.cV(this, writer, value_, 1114)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1115) as String
}

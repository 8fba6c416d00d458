/*
 * Reads MemberPreferences from JSON by matching the nine known keys, and passes writing and
 * toString to JniLib1708582744. fromJson reads each key through the shared Int or String adapter
 * and clears that key's bit in a mask. If all nine keys arrived, it calls the primary constructor.
 * Otherwise it calls the Kotlin defaults constructor, found once by reflection and then cached, so
 * missing keys keep the data class defaults.
 */
package tw.com.belveren.core.prefs.memberprefs

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPreferences>() {

    /**
     * The order here sets the when-branch numbers in fromJson and the mask bit each key clears;
     * reorder both together.
     */
    private val options = JsonReader.Options.of("PaymentType", "PaymentTypeID", "PaymentBarcodeMark", "InvoiceAutoShowSwitch", "SecurityVerificationType", "IsRegisterCompleteByNextStep2", "IsRegisterCompleteByNextStep100", "TopUpAccountID", "IsNeedShowPointSwitchAlert")
    /**
     * This one adapter reads all six Int fields, and stringAdapter below reads the three String
     * fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "PaymentType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "PaymentTypeID")

    /**
     * Caches the reflected constructor. If two threads race on first use, they only repeat the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MemberPreferences>? = null

    override fun fromJson(reader: JsonReader): MemberPreferences {

        reader.beginObject()

        // These are placeholders. For an absent key the mask bit stays set, and the defaults
        // constructor ignores the placeholder.
        var PaymentType: Int? = 0
        var PaymentTypeID: String? = null
        var PaymentBarcodeMark: Int? = 0
        var InvoiceAutoShowSwitch: Int? = 0
        var SecurityVerificationType: Int? = 0
        var IsRegisterCompleteByNextStep2: Int? = 0
        var IsRegisterCompleteByNextStep100: Int? = 0
        var TopUpAccountID: String? = null
        var IsNeedShowPointSwitch:String?=null
        // All bits are set; bit n stands for option n and is cleared when that key is read.
        var mask = -1

        while(reader.hasNext()){
            // -1 marks a name that is not in options, and its value is skipped. A repeated key
            // overwrites the earlier value. A JSON null for any known key throws instead of
            // falling back to the default.
            when (reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    PaymentType = intAdapter.fromJson(reader)
                    if (PaymentType == null) throw Util.unexpectedNull("PaymentType", "PaymentType", reader)
                    // -0x2 is ~1, which clears bit 0. Each later branch clears the next bit, up to
                    // -0x101 clearing bit 8.
                    mask = mask and -0x2
                }
                1 -> {
                    PaymentTypeID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PaymentTypeID", "PaymentTypeID", reader)
                    mask = mask and -0x3
                }
                2 -> {
                    PaymentBarcodeMark = intAdapter.fromJson(reader)
                    if (PaymentBarcodeMark == null) throw Util.unexpectedNull("PaymentBarcodeMark", "PaymentBarcodeMark", reader)
                    mask = mask and -0x5
                }
                3 -> {
                    InvoiceAutoShowSwitch = intAdapter.fromJson(reader)
                    if (InvoiceAutoShowSwitch == null) throw Util.unexpectedNull("InvoiceAutoShowSwitch", "InvoiceAutoShowSwitch", reader)
                    mask = mask and -0x9
                }
                4 -> {
                    SecurityVerificationType = intAdapter.fromJson(reader)
                    if (SecurityVerificationType == null) throw Util.unexpectedNull("SecurityVerificationType", "SecurityVerificationType", reader)
                    mask = mask and -0x11
                }
                5 -> {
                    IsRegisterCompleteByNextStep2 = intAdapter.fromJson(reader)
                    if (IsRegisterCompleteByNextStep2 == null) throw Util.unexpectedNull("IsRegisterCompleteByNextStep2", "IsRegisterCompleteByNextStep2", reader)
                    mask = mask and -0x21
                }
                6 -> {
                    IsRegisterCompleteByNextStep100 = intAdapter.fromJson(reader)
                    if (IsRegisterCompleteByNextStep100 == null) throw Util.unexpectedNull("IsRegisterCompleteByNextStep100", "IsRegisterCompleteByNextStep100", reader)
                    mask = mask and -0x41
                }
                7 -> {
                    TopUpAccountID = stringAdapter.fromJson(reader)
                    if (TopUpAccountID == null) throw Util.unexpectedNull("TopUpAccountID", "TopUpAccountID", reader)
                    mask = mask and -0x81
                }
                8 -> {
                    IsNeedShowPointSwitch = stringAdapter.fromJson(reader)
                    if (IsNeedShowPointSwitch == null) throw Util.unexpectedNull("IsNeedShowPointSwitchAlert", "IsNeedShowPointSwitchAlert", reader)
                    mask = mask and -0x101
                }
            }
        }
        reader.endObject()
        // -0x200 is ~0x1FF, so this holds only when all nine low bits are clear. Example: JSON
        // with only PaymentType and TopUpAccountID leaves the mask at -0x82, so it takes the else
        // branch.
        if (mask == -0x200) {
            return MemberPreferences(
                PaymentType!!,
                PaymentTypeID!!,
                PaymentBarcodeMark!!,
                InvoiceAutoShowSwitch!!,
                SecurityVerificationType!!,
                IsRegisterCompleteByNextStep2!!,
                IsRegisterCompleteByNextStep100!!,
                TopUpAccountID!!,
                IsNeedShowPointSwitch!!
            )
        }else {
            // This is the synthetic constructor that takes the nine fields, one Int mask and the
            // marker.
            val localConstructor: Constructor<MemberPreferences> = this.constructorRef ?: MemberPreferences::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each set bit in mask makes the constructor use the declared default at that
            // position. In the example, PaymentTypeID gets its default while PaymentType keeps the
            // parsed value.
            return localConstructor.newInstance(
                PaymentType,
                PaymentTypeID,
                PaymentBarcodeMark,
                InvoiceAutoShowSwitch,
                SecurityVerificationType,
                IsRegisterCompleteByNextStep2,
                IsRegisterCompleteByNextStep100,
                TopUpAccountID,
                IsNeedShowPointSwitch,
                mask,
                null
            )
        }
    }

    /**
     * JniLib1708582744.cV does all the writing; nothing in this class sets the output format.
     */
    override fun toJson(writer: JsonWriter, value: MemberPreferences?) {
        JniLib1708582744.cV(this, writer, value, 3959)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 3960) as String
    }
}

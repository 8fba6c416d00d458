/*
 * Reads a card issuer bank JSON object into a ResGetCreditCardIssuerBank, whose two constructor
 * parameters may be omitted. A bitmask records which of BankCode and BankName were present. When
 * both were present, the plain constructor is used. Otherwise a reflected Kotlin defaults
 * constructor fills in the rest, and it is looked up once and cached in constructorRef. RtnCode
 * and RtnMsg are assigned after construction.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResGetCreditCardIssuerBankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetCreditCardIssuerBank>() {

    private val options: JsonReader.Options = JsonReader.Options.of("BankCode", "BankName", "RtnCode", "RtnMsg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "BankCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "RtnMsg")

    /**
     * Volatile makes a stored constructor visible to other threads. Two threads may both perform
     * the lookup, but each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResGetCreditCardIssuerBank>? = null

    override fun fromJson(reader: JsonReader): ResGetCreditCardIssuerBank {
        var bankCode: String? = null
        var bankName: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        // Bits stay set for constructor parameters that must fall back to their defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bankCode = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask = mask and 1.inv()
                }
                1 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // RtnCode and RtnMsg do not touch the mask because they are not constructor
                    // parameters.
                    rtnCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }
                3 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen. If only BankCode came,
        // the mask is -2, the reflective path runs and BankName takes its default.
        return if (mask == -4) {
            ResGetCreditCardIssuerBank(bankCode, bankName)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // Kotlin's defaults constructor takes the declared parameters, then an int mask
                // whose set bits mark parameters to default, then a marker argument.
                constructor = ResGetCreditCardIssuerBank::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // The value passed for the marker parameter is null.
            constructor.newInstance(bankCode, bankName, mask, null)
        }.apply {
            // An absent key leaves the property at the value the constructed object already holds.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, resGetCreditCardIssuerBank: ResGetCreditCardIssuerBank?) {
        JniLib1708582744.cV(this, writer, resGetCreditCardIssuerBank, 1559)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1560) as String
}

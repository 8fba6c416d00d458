/*
 * Reads a ResVerifyIdentity from JSON with Moshi, matching "status", "token" and "errorCode" and
 * skipping any other key. status is required, while reading token or errorCode clears that field's
 * own bit in a mask. If both bits are cleared, the plain constructor runs. Otherwise a cached
 * reflective constructor receives the mask, so the data class defaults fill in the missing fields.
 * toJson and toString hand their work to JniLib1708582744.
 */
package tw.com.belveren.core.manager.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResVerifyIdentityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResVerifyIdentity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "token", "errorCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "errorCode")

    /**
     * Shared across calls and threads; if two threads race on the first lookup, the lookup simply
     * runs twice and gives the same result.
     */
    @Volatile
    private var constructorRef: Constructor<ResVerifyIdentity>? = null

    override fun fromJson(reader: JsonReader): ResVerifyIdentity {
        var status: Boolean? = null
        // Stays null when "token" is absent; in that case bit 1 is still set, so the mask
        // constructor replaces the null with the default "".
        var token: String? = null
        var errorCode: Int? = 0
        // Bit 1 stands for token and bit 2 for errorCode; a cleared bit means the JSON supplied
        // that value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so extra fields in
                    // the input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for status throws here, while a missing status throws
                // later through missingProperty.
                0 -> status = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    errorCode = intAdapter.fromJson(reader)
                    if (errorCode == null) {
                        throw Util.unexpectedNull("errorCode", "errorCode", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. Example: {"status":false,"errorCode":5} ends
        // with mask0 at 0xfffffffb, so the reflective path runs and token becomes "".
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ResVerifyIdentity(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                token = token!!,
                errorCode = errorCode!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                ResVerifyIdentity::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val resultInstance = localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                token,
                errorCode,
                mask0,
                null
            )
            return resultInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: ResVerifyIdentity?) {
        JniLib1708582744.cV(this, writer, value, 3512)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 3513) as String
}

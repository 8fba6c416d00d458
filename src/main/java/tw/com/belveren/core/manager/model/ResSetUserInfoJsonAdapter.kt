/*
 * Reads a ResSetUserInfo from a JSON object with Moshi, taking "status" and "errorCode" and
 * skipping any other key. While reading, fromJson records in a bit mask which constructor
 * parameters that have defaults were present. When all were present it calls the constructor
 * directly; otherwise it looks up a reflective constructor that takes the mask, caches it, and
 * calls that. toJson and toString hand their work to JniLib1708582744.
 */
package tw.com.belveren.core.manager.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResSetUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResSetUserInfo>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is status and 1 is errorCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "errorCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "errorCode")

    @Volatile
    private var constructorRef: Constructor<ResSetUserInfo>? = null

    override fun fromJson(reader: JsonReader): ResSetUserInfo {
        var status: Boolean? = null
        // Starts at 0, not null, so the reflective path always has an int to pass; bit 1 of the
        // mask decides whether that value is used.
        var errorCode: Int? = 0
        // All bits are set at the start, so every defaulted parameter counts as missing until its
        // field clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                1 -> {
                    errorCode = intAdapter.fromJson(reader)
                    if (errorCode == null) {
                        throw Util.unexpectedNull("errorCode", "errorCode", reader)
                    }

                    // Clears bit 1, which is the position of the errorCode parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"status":true,"errorCode":3} leaves mask0 at 0xfffffffd and takes the direct
        // path, while {"status":true} leaves it at -1, so the constructor's default is used for
        // errorCode.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ResSetUserInfo(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                errorCode = errorCode!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    ResSetUserInfo::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val resultInstance = localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                errorCode,
                mask0,
                null
            )
            return resultInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: ResSetUserInfo?) {
        JniLib1708582744.cV(this, writer, value, 3510)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 3511) as String
}

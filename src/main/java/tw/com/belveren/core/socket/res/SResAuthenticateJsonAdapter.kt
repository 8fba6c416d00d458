/*
 * Turns a JSON object into SResAuthenticate with Moshi. fromJson matches each key against a fixed
 * options list: it reads "status" as a non-null Boolean, reads "err" as any JSON value, and skips
 * every other key. When "err" was present it builds the result with the two-argument constructor.
 * Otherwise it builds it by reflection through the Kotlin defaults constructor, so err takes its
 * default. That constructor is looked up once and cached in constructorRef, and toJson and
 * toString call JniLib1708582744.
 */
package tw.com.belveren.core.socket.res

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SResAuthenticateJsonAdapter(moshi: Moshi) : JsonAdapter<SResAuthenticate>() {

    /**
     * Index 0 is "status" and index 1 is "err"; selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "err")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "status")

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "err")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, the reflective lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SResAuthenticate>? = null

    override fun fromJson(reader: JsonReader): SResAuthenticate {
        var status: Boolean? = null
        var err: Any? = null
        // Bit 1 is cleared once "err" was read, so the default value is not used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> {
                    err = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, so reaching here means err was read and every argument is
        // known, so no reflection is needed.
        if (mask0 == -3) {
            return SResAuthenticate(
                status ?: throw Util.missingProperty("status", "status", reader),
                err
            )
        }
        // mask0 is still -1 here, so the set bit makes the defaults constructor use err's default;
        // the trailing null fills the marker parameter.
        val localConstructor: Constructor<SResAuthenticate> = this.constructorRef
            ?: SResAuthenticate::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            status ?: throw Util.missingProperty("status", "status", reader),
            err,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SResAuthenticate?) {
        JniLib1708582744.cV(this, writer, value, 4430)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 4431) as String
}

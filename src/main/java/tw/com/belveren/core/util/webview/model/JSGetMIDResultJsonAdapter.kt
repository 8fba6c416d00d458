/*
 * Reads JSGetMIDResult from JSON in which MID may be absent or null. fromJson records in mask0
 * whether MID was seen. It then calls either the primary constructor or, when MID was absent, a
 * reflective default-arguments constructor so the declared default applies. That constructor is
 * looked up at most once per thread race and cached in a volatile field.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class JSGetMIDResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JSGetMIDResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("MID")

    /**
     * The boxed Long type makes this adapter nullable, so a JSON null yields null instead of an
     * error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "MID",
        )

    /**
     * Volatile so a constructor cached by one thread is visible to the others; two racing threads
     * may both look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<JSGetMIDResult>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): JSGetMIDResult {
        var MID: Long? = null
        // Bit 0 set means MID still needs its default. -1 has all bits set, and clearing bit 0
        // gives 1.inv(), which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    MID = this.nullableLongAdapter.fromJson(reader)
                    // Cleared even when the value read is null, so an explicit null is kept rather
                    // than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All parameters were read: call the primary constructor, otherwise let the defaults apply.
        return if (mask0 == 1.inv()) {
            JSGetMIDResult(
                MID = MID,
            )
        } else {
            // The field is read once into a local so that the null check and the later use see the
            // same reference.
            var localConstructorRef: Constructor<JSGetMIDResult>? = constructorRef
            if (localConstructorRef == null) {
                // The signature is MID, the Int mask and the marker type that Kotlin adds to its
                // synthetic default-arguments constructor.
                localConstructorRef =
                    JSGetMIDResult::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // When MID is absent, mask0 stays -1 and bit 0 is set, so the constructor substitutes
            // the default null; the trailing null fills the marker slot.
            localConstructorRef.newInstance(
                MID,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: JSGetMIDResult?,
    ) {
        JniLib1708582744.cV(this, writer, value_, 5170)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 5171) as String
}

/*
 * Reads a JSON object into a JSOpenNativeBrowser: "url" is required and "useIntermediate" is
 * optional. fromJson records which optional fields appeared in a bit mask. If every defaulted
 * field was present, it calls the constructor directly. Otherwise it calls the Kotlin defaults
 * constructor by reflection and caches that constructor in constructorRef.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JSOpenNativeBrowserJsonAdapter(moshi: Moshi) :
    JsonAdapter<JSOpenNativeBrowser>() {
    /**
     * Indices follow this order: 0 is "url", 1 is "useIntermediate", and -1 is any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "useIntermediate")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "useIntermediate")

    /**
     * Filled on the first fallback call and read on later calls. Volatile makes a stored value
     * visible to other threads; two threads may still both look it up and each store it.
     */
    @Volatile
    private var constructorRef: Constructor<JSOpenNativeBrowser>? = null

    override fun toString(): String {
        return JniLib1708582744.cL(this, 5180) as String
    }

    override fun fromJson(reader: JsonReader): JSOpenNativeBrowser {
        var url: String? = null
        // Only a placeholder. It matters only if the field is present, and in that case it is
        // overwritten.
        var useIntermediate: Boolean? = false
        // Each set bit marks a parameter that should take its default. Bit 1 (value 2) is
        // useIntermediate; url has no default, so its bit is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                1 -> {
                    useIntermediate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useIntermediate", "useIntermediate", reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd, which is -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -3 only when "useIntermediate" was read, so this direct path runs only
        // then.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JSOpenNativeBrowser(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                useIntermediate = useIntermediate!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<JSOpenNativeBrowser> = this.constructorRef ?:
            JSOpenNativeBrowser::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For {"url":"x"} the mask stays -1, so bit 1 is set and the constructor replaces the
            // passed false with the declared default. The final marker argument is null.
            return localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                useIntermediate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
                        value: JSOpenNativeBrowser?) {
        JniLib1708582744.cV(this, writer, value, 5179)
    }
}

/*
 * Reads and writes CustomLocale as a JSON object with isoLanguage and isoCountry string fields.
 * fromJson collects the two fields by name and skips any other names. If isoCountry was present it
 * calls the primary constructor. If isoCountry was absent it calls Kotlin's synthetic
 * default-argument constructor, which it finds by reflection and caches. toJson writes both fields
 * in a fixed order.
 */
package tw.com.belveren.core.util.locale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CustomLocaleJsonAdapter(moshi: Moshi) : JsonAdapter<CustomLocale>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isoLanguage", "isoCountry")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "isoLanguage")

    @Volatile
    private var constructorRef: Constructor<CustomLocale>? = null

    override fun fromJson(reader: JsonReader): CustomLocale {
        reader.beginObject()
        var isoLanguage: String? = null
        var isoCountry: String? = null
        // Starts with every bit set, and clearing bit 0x2 records that isoCountry was read, so -1
        // means isoCountry was absent and -3 means it was present.
        var mask = -0x1
        while (reader.hasNext()) {
            // The index follows options: 0 is isoLanguage, 1 is isoCountry and -1 is any other
            // name.
            when (reader.selectName(options)) {
                0 -> {
                    isoLanguage = stringAdapter.fromJson(reader)
                    if (isoLanguage == null) {
                        throw Util.unexpectedNull("isoLanguage", "isoLanguage", reader)
                    }
                }

                1 -> {
                    isoCountry = stringAdapter.fromJson(reader)
                    if (isoCountry == null) {
                        throw Util.unexpectedNull("isoCountry", "isoCountry", reader)
                    }
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When isoCountry was present both values are known and the primary constructor is used;
        // in either branch a missing isoLanguage fails with a missing-property error.
        if (mask == -0x3) {
            @Suppress("UNCHECKED_CAST")
            return CustomLocale(
                isoLanguage = isoLanguage ?: throw Util.missingProperty(
                    "isoLanguage",
                    "isoLanguage",
                    reader
                ), isoCountry = isoCountry as String
            )
        } else {
            // The constructor is looked up once and kept in the volatile field. Its trailing mask
            // and marker arguments let it substitute the declared empty default for isoCountry,
            // because bit 0x2 is still set.
            val localConstructor: Constructor<CustomLocale> = this.constructorRef
                ?: CustomLocale::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                isoLanguage ?: throw Util.missingProperty(
                    "isoLanguage",
                    "isoLanguage",
                    reader
                ), isoCountry, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomLocale?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isoLanguage")
        stringAdapter.toJson(writer, value.isoLanguage)
        writer.name("isoCountry")
        stringAdapter.toJson(writer, value.isoCountry)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomLocale)"
    }
}

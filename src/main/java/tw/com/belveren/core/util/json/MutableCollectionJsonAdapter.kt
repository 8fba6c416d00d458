/*
 * Reads and writes JSON arrays as mutable collections, each element going through the adapter
 * Moshi resolves for the element type. The factory claims only unannotated types whose raw type is
 * exactly ArrayList, builds an anonymous subclass whose newCollection creates an ArrayList, and
 * wraps it with nullSafe.
 */
package tw.com.belveren.core.util.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

abstract class MutableCollectionJsonAdapter<C : MutableCollection<T>, T>
private constructor(private val elementAdapter: JsonAdapter<T>) : JsonAdapter<C>() {


    /**
     * Called once per fromJson to supply the empty collection that is then filled.
     */
    abstract fun newCollection(): C

    override fun fromJson(reader: JsonReader): C? {
        val result = newCollection()
        reader.beginArray()

        while (reader.hasNext()) {
            // A JSON null element fails the non-null assertion and throws.
            result?.add(elementAdapter.fromJson(reader)!!)
        }

        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: C?) {
        writer.beginArray()

        // Instances come only from FACTORY, whose nullSafe wrapper handles a null value before
        // this runs.
        for (element in value!!) {
            elementAdapter.toJson(writer, element)
        }

        writer.endArray()
    }

    override fun toString(): String {
        return "$elementAdapter.collection()"
    }

    companion object {
        val FACTORY: Factory = object : Factory {
            override fun create(type: Type, annotations: Set<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val rawType = Types.getRawType(type)
                if (annotations.isNotEmpty()) {
                    return null
                }
                if (rawType == ArrayList::class.java) {
                    return newArrayListAdapter<Any?>(type, moshi).nullSafe()
                }
                return null
            }
        }

        private fun <T> newArrayListAdapter(type: Type, moshi: Moshi): JsonAdapter<MutableCollection<T>> {
            // For ArrayList<String> this yields String, whose adapter then serves every element.
            val elementType = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter = moshi.adapter<T>(elementType)
            return object : MutableCollectionJsonAdapter<MutableCollection<T>, T>(elementAdapter) {
                override fun newCollection(): MutableCollection<T> = ArrayList()
            }
        }
    }
}

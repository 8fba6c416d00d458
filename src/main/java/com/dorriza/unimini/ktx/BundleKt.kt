/*
 * Writes a value of any runtime type into a Bundle by picking the typed put method that matches
 * it, and returns the same Bundle so calls can be chained. Lists and object arrays are split
 * further by element type. Values that match no branch throw IllegalArgumentException.
 */
package com.dorriza.unimini.ktx

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
fun Bundle.putAny(key: String, value: Any?): Bundle {
    // Branch order matters because the first matching type wins. Bundle comes before Parcelable,
    // and CharSequence comes before Serializable, so a String goes to putCharSequence. ArrayList
    // and arrays are also Serializable, so they must be checked before the Serializable branch.
    when(value) {
        // A null value is still stored under the key, as a null String.
        null -> putString(key, null)
        is Boolean -> putBoolean(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Short -> putShort(key, value)
        is Bundle -> putBundle(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Parcelable -> putParcelable(key, value)
        is BooleanArray -> putBooleanArray(key, value)
        is ByteArray -> putByteArray(key, value)
        is CharArray -> putCharArray(key, value)
        is DoubleArray -> putDoubleArray(key, value)
        is FloatArray -> putFloatArray(key, value)
        is IntArray -> putIntArray(key, value)
        is LongArray -> putLongArray(key, value)
        is ShortArray -> putShortArray(key, value)
        is ArrayList<*> -> {
            // An empty list writes nothing, so the key stays absent. The early return still
            // returns the receiver.
            if (value.isEmpty()) return this
            // the element type is taken from the first item
            val componentType = value[0]!!::class.java

            // Only the first element decides the list type. For example, a list starting with 1 is
            // stored with putIntegerArrayList.
            when {
                // A boxed Int element has the runtime class java.lang.Integer, so it is matched by
                // that canonical name.
                componentType.canonicalName == "java.lang.Integer" -> putIntegerArrayList(
                    key,
                    value as ArrayList<Int>
                )
                Parcelable::class.java.isAssignableFrom(componentType) -> putParcelableArrayList(
                    key,
                    value as ArrayList<Parcelable>
                )
                // String is tested before CharSequence so that a list of Strings keeps its String
                // type.
                String::class.java.isAssignableFrom(componentType) -> putStringArrayList(
                    key,
                    value as ArrayList<String>
                )
                CharSequence::class.java.isAssignableFrom(componentType) -> putCharSequenceArrayList(
                    key,
                    value as ArrayList<CharSequence>
                )
                else -> throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
            }
        }
        is Array<*> -> {
            // The array's declared component type is used, not its contents. For example, an
            // Array<Int> has the component java.lang.Integer.
            val componentType = value::class.java.componentType!!
            @Suppress("USELESS_CAST")
            when {
                Parcelable::class.java.isAssignableFrom(componentType) -> putParcelableArray(
                    key,
                    value as Array<Parcelable>
                )
                String::class.java.isAssignableFrom(componentType) -> putStringArray(
                    key,
                    value as Array<String>
                )
                CharSequence::class.java.isAssignableFrom(componentType) -> putCharSequenceArray(
                    key,
                    value as Array<CharSequence>
                )
                // A boxed Integer array is unboxed into an IntArray. This check comes before the
                // simple-name checks below.
                componentType.canonicalName == "java.lang.Integer" -> putIntArray(
                    key,
                    (value as Array<Int>).toIntArray()
                )
                // Boxed arrays are unboxed into primitive arrays when their Java simple name
                // equals the Kotlin simple name. For example, Array<Long> has the component
                // java.lang.Long, whose simple name is "Long".
                componentType.simpleName == Boolean::class.simpleName -> putBooleanArray(
                    key,
                    (value as Array<Boolean>).toBooleanArray()
                )
                componentType.simpleName == Byte::class.simpleName -> putByteArray(
                    key,
                    (value as Array<Byte>).toByteArray()
                )
                componentType.simpleName == Char::class.simpleName -> putCharArray(
                    key,
                    (value as Array<Char>).toCharArray()
                )
                componentType.simpleName == Double::class.simpleName -> putDoubleArray(
                    key,
                    (value as Array<Double>).toDoubleArray()
                )
                componentType.simpleName == Float::class.simpleName -> putFloatArray(
                    key,
                    (value as Array<Float>).toFloatArray()
                )
                componentType.simpleName == Int::class.simpleName -> putIntArray(
                    key,
                    (value as Array<Int>).toIntArray()
                )
                componentType.simpleName == Long::class.simpleName -> putLongArray(
                    key,
                    (value as Array<Long>).toLongArray()
                )
                componentType.simpleName == Short::class.simpleName -> putShortArray(
                    key,
                    (value as Array<Short>).toShortArray()
                )
                // Any other array whose component type is Serializable is stored as a single
                // Serializable object.
                Serializable::class.java.isAssignableFrom(componentType) -> {
                    putSerializable(key, value as Serializable)
                }
                else -> throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
            }
        }
        is Serializable -> putSerializable(key, value)
        is IBinder -> putBinder(key, value)
        is Size -> putSize(key, value)
        is SizeF -> putSizeF(key, value)
       else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
    }
    // Returns the receiver for chaining.
    return this
}

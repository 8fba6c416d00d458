/*
 * Extension functions that store untyped values in an Android Bundle by choosing the typed put
 * method from each value's runtime class. putAny does the dispatch, and putAllAny, bundleWith and
 * plusAssign send every entry through it, so a value type it rejects makes them throw
 * IllegalArgumentException. openMapApp goes the other way and reads every key back into a Map.
 * plus changes and returns the receiver instead of building a new Bundle.
 */
package com.dorriza.firebase.core.ktx

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

import java.io.Serializable

/**
 * Branch order matters: Bundle is tested before Parcelable, String before CharSequence, and
 * primitives and arrays before Serializable, because the wider types later in the list would also
 * match them. A null value is stored as a null String.
 */
fun Bundle.putAny(key: String, value: Any?): Bundle = apply {
    when {
        value == null -> putString(key, null)
        value is String -> putString(key, value)
        value is Boolean -> putBoolean(key, value)
        value is Byte -> putByte(key, value)
        value is Char -> putChar(key, value)
        value is Double -> putDouble(key, value)
        value is Float -> putFloat(key, value)
        value is Int -> putInt(key, value)
        value is Long -> putLong(key, value)
        value is Short -> putShort(key, value)
        value is Bundle -> putBundle(key, value)
        value is CharSequence -> putCharSequence(key, value)
        value is Parcelable -> putParcelable(key, value)
        value is BooleanArray -> putBooleanArray(key, value)
        value is ByteArray -> putByteArray(key, value)
        value is CharArray -> putCharArray(key, value)
        value is DoubleArray -> putDoubleArray(key, value)
        value is FloatArray -> putFloatArray(key, value)
        value is IntArray -> putIntArray(key, value)
        value is LongArray -> putLongArray(key, value)
        value is ShortArray -> putShortArray(key, value)
        value is ArrayList<*> -> {
            // The element type comes only from the first element. An empty list therefore stores
            // nothing and returns the Bundle unchanged, and the first element must be non-null;
            // the other elements are cast without checking.
            if (value.size == 0)
                return this
            val t = value[0]!!::class.java
            // Boxed integers are matched by class name, so arrayListOf(1, 2) goes to
            // putIntegerArrayList.
            if (t.canonicalName == "java.lang.Integer") {
                putIntegerArrayList(key, value as ArrayList<Int>)
                return this
            }
            if (Parcelable::class.java.isAssignableFrom(t)) {
                putParcelableArrayList(key, value as ArrayList<Parcelable?>)
                return this
            }
            if (String::class.java.isAssignableFrom(t)) {
                putStringArrayList(key, value as ArrayList<String?>)
                return this
            }
            if (CharSequence::class.java.isAssignableFrom(t)) {
                putCharSequenceArrayList(key, value as ArrayList<CharSequence?>)
                return this
            }
            throw IllegalArgumentException("Illegal value array type ${t.canonicalName} for key \"$key\"")
        }
        value is Array<*> -> {
            // The JVM component class chooses the put: Array<String> goes to putStringArray, and
            // Array<Bundle> matches Parcelable.
            val componentType = value::class.java.componentType!!
            if (Parcelable::class.java.isAssignableFrom(componentType)) {
                putParcelableArray(key, value as Array<Parcelable?>)
                return this
            }
            if (String::class.java.isAssignableFrom(componentType)) {
                putStringArray(key, value as Array<String?>)
                return this
            }
            if (CharSequence::class.java.isAssignableFrom(componentType)) {
                putCharSequenceArray(key, value as Array<CharSequence?>)
                return this
            }
            // Array<Int> has component java.lang.Integer and is unboxed into an IntArray.
            if (componentType.canonicalName == "java.lang.Integer") {
                val intArray = (value as Array<Int>).toIntArray()
                putIntArray(key, intArray)
                return this
            }
            // This compares Java's simple name of the component class with the Kotlin one. For
            // example, Array<Long> has component java.lang.Long, whose simple name "Long" equals
            // Long::class.simpleName, so it is unboxed to a LongArray.
            when (componentType.simpleName) {
                Boolean::class.simpleName -> {
                    putBooleanArray(key, (value as Array<Boolean>).toBooleanArray())
                    return this
                }
                Byte::class.simpleName -> {
                    putByteArray(key, (value as Array<Byte>).toByteArray())
                    return this
                }
                Char::class.simpleName -> {
                    putCharArray(key, (value as Array<Char>).toCharArray())
                    return this
                }
                Double::class.simpleName -> {
                    putDoubleArray(key, (value as Array<Double>).toDoubleArray())
                    return this
                }
                Float::class.simpleName -> {
                    putFloatArray(key, (value as Array<Float>).toFloatArray())
                    return this
                }
                Int::class.simpleName -> {
                    putIntArray(key, (value as Array<Int>).toIntArray())
                    return this
                }
                Long::class.simpleName -> {
                    putLongArray(key, (value as Array<Long>).toLongArray())
                    return this
                }
                Short::class.simpleName -> {
                    putShortArray(key, (value as Array<Short>).toShortArray())
                    return this
                }
                else -> {
                    // Any other array with a Serializable component is stored whole as one
                    // Serializable value.
                    if (Serializable::class.java.isAssignableFrom(componentType)) {
                        putSerializable(key, value as Serializable)
                        return this
                    }
                    throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
                }
            }
        }
        value is Serializable -> putSerializable(key, value)
        value is IBinder -> putBinder(key, value)
        value is Size -> putSize(key, value)
        value is SizeF -> putSizeF(key, value)
        else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
    }
}

/**
 * Pairs are applied in order, so a repeated key keeps its last value.
 */
fun Bundle.putAllAny(vararg pairs: Pair<String, Any?>) {
    pairs.forEach { (key, value) ->
        putAny(key, value)
    }
}

/**
 * 将bundle 转为Map
 */
fun Bundle.openMapApp() = keySet().associateWith {
    get(it)
}

fun bundleWith(vararg pairs: Pair<String, Any?>) = Bundle().apply { putAllAny(*pairs) }

operator fun Bundle.plusAssign(bundle: Bundle) {
    // Each entry of the other Bundle is stored again through putAny and overwrites a key of the
    // same name in the receiver. An empty list in the source is not copied.
    bundle.keySet().map {
        it to bundle.get(it)
    }.forEach { (k, v) ->
        putAny(k, v)
    }
}

operator fun Bundle.plus(bundle: Bundle) = apply {
    plusAssign(bundle)
}

fun main() {
    println(String::class is Any)
    println(("123" as Any) is Int)
}

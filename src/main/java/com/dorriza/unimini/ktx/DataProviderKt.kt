/*
 * Reads typed column values from a Cursor, and reads and writes named values through DataProvider.
 * getAny maps the requested class to the matching Cursor getter and returns null when the column
 * is SQL NULL. getDataValue queries the DataProvider data URI for one column and reads it with the
 * reified getAny. setDataValue passes writes straight to DataProvider.setValue.
 */
package com.dorriza.unimini.ktx

import android.content.Context
import android.database.Cursor
import android.os.Parcelable
import com.google.gson.Gson
import com.dorriza.unimini.provider.DataProvider
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
fun<T> Cursor.getAny(name: String, kClass: Class<T>): T? {
    // The column is looked up by name on every call.
    val index = getColumnIndex(name)
    return when(kClass) {
        // Numeric branches match primitive classes such as int.class. If a caller passes the boxed
        // Integer class, none of these branches match and the value falls to the else branch.
        Int::class.javaPrimitiveType -> {
            if (isNull(index)) {
                null
            } else {
                getInt(index)
            }
        }
        String::class.java -> {
            if (isNull(index)) {
                null
            } else {
                getString(index)
            }
        }
        Short::class.javaPrimitiveType -> {
            if (isNull(index)) {
                null
            } else {
                getShort(index)
            }
        }
        Double::class.javaPrimitiveType -> {
            if (isNull(index)) {
                null
            } else {
                getDouble(index)
            }
        }
        ByteArray::class.java -> {
            if (isNull(index)) {
                null
            } else {
                getBlob(index)
            }
        }
        Long::class.javaPrimitiveType -> {
            if (isNull(index)) {
                null
            } else {
                getLong(index)
            }
        }
        Float::class.javaPrimitiveType -> {
            if (isNull(index)) {
                null
            } else {
                getFloat(index)
            }
        }
        else -> {
            // Any other class is returned as null unless it is Serializable or Parcelable.
            when {
                (Serializable::class.java.isAssignableFrom(kClass) ||
                        Parcelable::class.java.isAssignableFrom(kClass)) -> {
                    // Serializable and Parcelable types are read from a string column holding JSON
                    // and turned into objects with Gson. A NULL column passes null to fromJson,
                    // which yields null.
                    Gson().fromJson(if (isNull(index)) {
                        null
                    } else {
                        getString(index)
                    }, kClass)
                }
                else -> null
            }
        }
    } as T?
}

/**
 * Shorthand that passes T's primitive class for the numeric types, so they match the branches
 * above, and T's Java class otherwise.
 */
inline fun <reified T: Any> Cursor.getAny(name: String): T? = getAny(name, T::class.javaPrimitiveType ?: T::class.java)

/**
 * Writes go straight to DataProvider, with this Context passed along.
 */
fun Context.setDataValue(name: String, value: Any) {
    DataProvider.setValue(this, name, value)
}

/**
 * Queries the DataProvider for the single named column, reads only the first row and closes the
 * cursor.
 */
inline fun <reified T: Any> Context.getDataValue(name: String): T? {
    // Only the requested column is projected, with no selection or sort order.
    val cursor = contentResolver.query(
        DataProvider.getGetDataUri(this),
        arrayOf(name),
        null,
        null,
        null
    )
    return cursor?.use {
        // Moves the cursor onto the first row before the column is read.
        it.moveToNext()
        it.getAny<T>(name)
    }
}

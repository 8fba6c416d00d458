/*
 * Exposes two SharedPreferences files, "uni" and "uniCustomParam", through a content provider
 * whose authority is the "apkApplicationId" meta-data value followed by ".DataProvider". The
 * companion's helpers build these content URIs and call the ContentResolver, which hands each call
 * to insert or query here, where the UriMatcher path picks the branch. Writes go through insert on
 * the data, log and customParam paths. Reads go through query on the data and customParam paths,
 * and the quit path also runs through query. The preferences and URI patterns are only set in
 * onCreate, so a query or insert before it matches nothing.
 */
package com.dorriza.unimini.provider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Parcelable
import com.google.gson.Gson
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.getAppMetaData
import com.dorriza.unimini.ktx.getAny
import java.io.Serializable
import kotlin.jvm.JvmStatic

@SuppressLint("Recycle", "RestrictedApi")
class DataProvider : ContentProvider() {
    /**
     * Maps authority plus path to the DATA, LOG, QUIT and CUSTOM_PARAM codes; any other URI gives
     * NO_MATCH and ends in the else or fall-through branches.
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Backs the data path, while cpSpf backs the customParam path; both stay null if context is
     * null, which turns every ?. read or write on them into a no-op.
     */
    var spf: SharedPreferences? = null
    var cpSpf: SharedPreferences? = null
    override fun onCreate(): Boolean {
        spf = context?.getSharedPreferences("uni", Context.MODE_PRIVATE)
        cpSpf = context?.getSharedPreferences("uniCustomParam", Context.MODE_PRIVATE)
        val action = "${context?.getAppMetaData()?.getString("apkApplicationId")}.DataProvider"
        matcher.addURI(action, "data", DATA)
        matcher.addURI(action, "log", LOG)
        matcher.addURI(action, "quit", QUIT)
        matcher.addURI(action, "customParam", CUSTOM_PARAM)
        return false
    }

    /**
     * Adds one row per column name, and body fills only that row's own column, so the other cells
     * stay null. For example, columns ["a","b"] give row 0 = (valueA, null) and row 1 = (null,
     * valueB); a single-key read therefore finds its value in row 0, column 0.
     */
    private fun getCursor(
        vararg columnNames: String,
        body: MatrixCursor.RowBuilder.(String) -> Unit,
    ): Cursor {
        val cursor = MatrixCursor(columnNames)
        for (column in columnNames) {
            val builder = cursor.newRow()
            body.invoke(builder, column)
        }
        return cursor
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return when (matcher.match(uri)) {
            CUSTOM_PARAM -> {
                // With a projection, only the requested keys are returned, and a missing key reads
                // as "".
                if (projection != null) {
                    return getCursor(*projection) {
                        add(it, cpSpf?.getString(it, ""))
                    }
                }
                // Without a projection, every stored key becomes both a column and its own row, in
                // the same diagonal layout as getCursor; a null cpSpf yields a null cursor.
                cpSpf?.all?.let { all ->
                    val array = all.keys.toTypedArray()
                    val cursor = MatrixCursor(array)
                    val keys = all.keys
                    for (column in keys) {
                        val builder = cursor.newRow()
                        builder.add(column, cpSpf?.getString(column, ""))
                    }
                    cursor
                }
            }
            ROUTE -> {
                null
            }
            QUIT -> {
                // Quitting is a side effect of the query, and the caller receives no cursor.
                JBUniMini.quit()
                null
            }
            DATA -> {
                // A null projection gives a cursor with no columns and no rows.
                return getCursor(*(projection ?: emptyArray())) {
                    add(it, spf?.getString(it, ""))
                }
            }
            else -> null
        }
    }


    override fun getType(uri: Uri): String {
        TODO("Not yet implemented")
    }


    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        when (matcher.match(uri)) {
            DATA -> {
                // Each key goes through its own editor and apply, so the writes are not grouped
                // into one batch.
                values?.keySet()?.forEach {
                    values.setAny(it)
                }
                // Only this branch returns the uri; the LOG and CUSTOM_PARAM branches fall through
                // to return null.
                return uri
            }
            LOG -> {
                JBUniMini.logd(values?.getAsString("log") ?: "")
            }

            CUSTOM_PARAM -> {
                values?.let {
                    val key = values.getAsString("key")
                    val value = values.getAsString("value")
                    // commit writes synchronously, so a later getCustomParam in the same flow sees
                    // the new value.
                    cpSpf?.edit()?.putString(key, value)?.commit()
                }
            }
        }
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("Not yet implemented")
    }


    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        TODO("Not yet implemented")
    }

    /**
     * Only Int, String, Boolean, Long and Float are written; any other type matches no branch and
     * is skipped.
     */
    private fun ContentValues.setAny(key: String) {
        when (val value = get(key)) {
            is Int -> spf?.edit()?.putInt(key, value)?.apply()
            is String -> spf?.edit()?.putString(key, value)?.apply()
            is Boolean -> spf?.edit()?.putBoolean(key, value)?.apply()
            is Long -> spf?.edit()?.putLong(key, value)?.apply()
            is Float -> spf?.edit()?.putFloat(key, value)?.apply()
        }
    }

    companion object {
        private const val ROUTE = 4

        private const val DATA = 1

        private const val LOG = 2

        private const val QUIT = 3

        private const val CUSTOM_PARAM = 5

        private fun quitAction(context: Context): Uri =
            Uri.parse("content://${context.getAppMetaData().getString("apkApplicationId")}.DataProvider/quit")

        private fun logAction(context: Context): Uri =
            Uri.parse("content://${context.getAppMetaData().getString("apkApplicationId")}.DataProvider/log")

        private fun customParamAction(context: Context): Uri =
            Uri.parse("content://${context.getAppMetaData().getString("apkApplicationId")}.DataProvider/customParam")

        fun getGetDataUri(context: Context): Uri =
            Uri.parse("content://${context.getAppMetaData().getString("apkApplicationId")}.DataProvider/data")

        /**
         * Java callers see this getter under the name dataUri.
         */
        @get:JvmName("dataUri")
        val Context.getDataUri: Uri
            get() = getGetDataUri(this)

        /**
         * Each pair becomes a separate insert call to the provider.
         */
        fun setValues(context: Context, vararg pair: Pair<String, Any?>) {
            pair.forEach { (key, value) ->
                setValue(context, key, value)
            }
        }

        fun setValue(context: Context, name: String, value: Any?) {
            context.contentResolver.insert(
                getGetDataUri(context),
                ContentValues().apply {
                    putAny(name, value)
                }
            )
        }

        private fun ContentValues.putAny(key: String, value: Any?) {
            // String is checked before Serializable, so strings are stored raw rather than
            // JSON-quoted. Serializable or Parcelable objects are stored as Gson JSON text, and
            // null or any other type is stored as null.
            when (value) {
                is String -> put(key, value)
                is Int -> put(key, value)
                is Boolean -> put(key, value)
                is Short -> put(key, value)
                is Long -> put(key, value)
                is Double -> put(key, value)
                is Float -> put(key, value)
                is Byte -> put(key, value)
                is ByteArray -> put(key, value)
                is Serializable -> put(key, Gson().toJson(value))
                is Parcelable -> put(key, Gson().toJson(value))
                else -> putNull(key)
            }
        }

        internal fun quit(context: Context) {
            // Only the side effect matters; the returned cursor is not read.
            context.contentResolver.query(quitAction(context), null, null, null, null)
        }
        @JvmStatic
        fun log(context: Context, msg: String) {
            context.contentResolver.insert(
                logAction(context),
                ContentValues().apply {
                    put("log", msg)
                }
            )
        }

        internal fun setCustomParam(context: Context, key: String, value: String) {
            context.contentResolver.insert(
                customParamAction(context),
                ContentValues().apply {
                    put("key", key)
                    put("value", value)
                }
            )
        }

        internal fun getCustomParam(context: Context, key: String): String? {
            val cursor = context.contentResolver.query(
                customParamAction(context), arrayOf(key), null, null, null
            )
            // Reads column 0 of the first row, which holds this key's value in the layout from
            // getCursor; a null cursor gives null.
            return cursor?.use {
                it.moveToNext()
                it.getString(0)
            }
        }

        internal fun getAllCustomParam(context: Context): MutableMap<String, String> {
            val cursor = context.contentResolver.query(
                customParamAction(context), null, null, null, null
            )
            val map = HashMap<String, String>()
            cursor?.use {
                // each key was written into its own row, so row and column advance together
                for (column in cursor.columnNames) {
                    val columnIndex = cursor.getColumnIndex(column)
                    if (cursor.moveToNext()) {
                        map[column] = cursor.getString(columnIndex)
                    }
                }
            }
            return map
        }


        fun <T> getAny(context: Context, name: String, clazz: Class<T>): T? {
            val cursor = context.contentResolver.query(
                getGetDataUri(context), arrayOf(name), null, null, null)
            return cursor?.use {
                it.moveToNext()
                // Reads the requested name from the first row, where getCursor placed that key's
                // value.
                it.getAny(name, clazz)
            }
        }

        inline fun <reified T : Any> getValue(context: Context, name: String): T? {
            val cursor = context.contentResolver.query(
                getGetDataUri(context), arrayOf(name), null, null, null)
            return cursor?.use {
                it.moveToNext()
                // javaPrimitiveType turns, for example, Int into the primitive int class; types
                // without a primitive form fall back to their Java class.
                it.getAny(name, T::class.javaPrimitiveType ?: T::class.java)
            }
        }

    }

}

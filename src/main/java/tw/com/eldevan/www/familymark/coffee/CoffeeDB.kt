/*
 * Keeps favourite entries as key and JSON text pairs in one SQLite table, through static helpers
 * that share a single cached database handle. Every helper goes through getDatabase, which opens
 * the database with this helper's own settings on first use, or again after the handle has been
 * closed. insert checks count before writing, so insert never adds a second row for a key that is
 * already stored.
 */
package tw.com.eldevan.www.familymark.coffee

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class CoffeeDB(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, factory, version) {
    companion object {
        const val COLUMN_P_KEY = "s_pkey"
        const val COLUMN_JSON = "json"

        /**
         * Shared by all helpers in the process; it is replaced only when it is null or has been
         * closed.
         */
        private var mDB: SQLiteDatabase? = null

        fun query(context: Context): Cursor {
            return getDatabase(context).query(
                TABLE_NAME,
                null, null, null, null, null, null)
        }

        /**
         * Returns false and writes nothing when the key already has a row, and true after adding a
         * new row.
         */
        fun insert(context: Context, s_pkey: String, json: String): Boolean {
            if (count(context, s_pkey) > 0) {
                return false
            }
            var values = ContentValues()
            values.put(COLUMN_P_KEY, s_pkey)
            values.put(COLUMN_JSON, json)
            getDatabase(context).insert(TABLE_NAME, "", values)
            return true
        }

        fun delete(context: Context, s_pkey: String) {
            getDatabase(context).delete(TABLE_NAME, "$COLUMN_P_KEY=?", arrayOf(s_pkey))
        }

        /**
         * Opens a cursor over the key column only, reads its row count and closes it before
         * returning, so callers get a plain number.
         */
        fun count(context: Context, s_pkey: String): Int {
            var cursor: Cursor = getDatabase(context).query(TABLE_NAME,
                arrayOf(COLUMN_P_KEY), "$COLUMN_P_KEY=?", arrayOf(s_pkey), null, null, null)
            var cSize: Int = cursor.count
            cursor.close()
            return cSize
        }

        /**
         * Reopens the database when the cached handle was closed elsewhere, so callers never
         * receive a closed handle.
         */
        private fun getDatabase(context: Context): SQLiteDatabase {
            if (mDB == null || !mDB!!.isOpen) {
                mDB = CoffeeDB(context).readableDatabase
            }
            return mDB!!
        }
    }
    override fun onCreate(db: SQLiteDatabase?) {
        // Creates the table with two TEXT columns and no declared key, so uniqueness depends on
        // the check in insert.
        db?.execSQL("CREATE TABLE $TABLE_NAME ($COLUMN_P_KEY TEXT, $COLUMN_JSON TEXT);")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    constructor(context: Context?):this(context, DATABASE_NAME, null, DATABASE_VERSION)

}

/*
 * Keeps a local SQLite table of push ids and exposes it through static companion helpers that
 * share one cached database handle. insert first calls count, so a push id that is already stored
 * is refused with false instead of being added again. delete removes every row with the given id,
 * and query returns all rows as a cursor that the caller must close. getDatabase opens the
 * database lazily through a new helper instance and reuses that handle while it stays open.
 */
package tw.com.eldevan.www.familymark.coupon

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

private const val DATABASE_NAME = "Coupon.db"
private const val DATABASE_VERSION = 2
private const val TABLE_NAME = "unread_table"

class MyCouponDB : SQLiteOpenHelper {

    companion object {
        /**
         * Shared by every companion helper; it is replaced only when it is null or has been
         * closed.
         */
        private var mDB: SQLiteDatabase? = null
        const val COLUMN_PUSH_ID = "push_id"


        fun query(context: Context): Cursor {
            return getDatabase(context).query(TABLE_NAME, null, null, null, null, null, null)
        }

        fun insert(context: Context, push_id: String): Boolean {
            if (count(context, push_id) > 0){
                return false
            }
            val data = ContentValues()
            data.put(COLUMN_PUSH_ID, push_id)
            getDatabase(context).insert(TABLE_NAME, "", data)
            return true
        }

        fun delete(context: Context, push_id: String) {
            getDatabase(context).delete(TABLE_NAME, "${COLUMN_PUSH_ID}=?", arrayOf(push_id))
        }

        /**
         * Returns the number of rows holding this push id, which insert uses to detect duplicates;
         * the cursor is closed before the number is returned.
         */
        fun count(context: Context, push_id: String): Int {
            val cursor = getDatabase(context).query(TABLE_NAME, arrayOf(COLUMN_PUSH_ID), "${COLUMN_PUSH_ID}=?", arrayOf(push_id), null, null, null)
            val count = cursor.count
            cursor.close()
            return count
        }

        private fun getDatabase(context: Context): SQLiteDatabase {
            if (mDB != null && mDB!!.isOpen)
                return mDB as SQLiteDatabase

            // Opening through the helper runs onCreate the first time the database file is
            // created.
            mDB = MyCouponDB(context).readableDatabase
            return mDB as SQLiteDatabase
        }

    }
    constructor(context: Context) : super(context, DATABASE_NAME, null, DATABASE_VERSION)


    constructor(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) : super(context, name, factory, version)


    /**
     * The push_id column has no uniqueness constraint, so duplicates are kept out only by the
     * count check in insert.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL( "CREATE TABLE $TABLE_NAME (_id INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_PUSH_ID TEXT);")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }
}

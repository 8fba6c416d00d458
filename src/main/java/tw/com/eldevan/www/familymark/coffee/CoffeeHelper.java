/*
 * Keeps key and JSON text pairs in the favior table of a local SQLite database. count looks up
 * rows by key, insert adds a pair only when count finds none, and delete removes every row with
 * that key.
 */
package tw.com.eldevan.www.familymark.coffee;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CoffeeHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "coffee.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs; onCreate runs only
     * when the database does not exist yet.
     */
    private static final int DATABASE_VERSION = 2;

    public static final String FAVIOR_TABLE_NAME = "favior";
    public static final String FAVIOR_P_KEY = "s_pkey";
    public static final String FAVIOR_JSON = "json";




    /**
     * The key column has no uniqueness constraint, so insert avoids duplicates by checking count
     * first.
     */
    private static final String FAVIOR_TABLE_CREATE =
            "CREATE TABLE " + FAVIOR_TABLE_NAME + " (" +
                    FAVIOR_P_KEY + " TEXT," +
                    FAVIOR_JSON + " TEXT);";

    public CoffeeHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(FAVIOR_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }


    /**
     * Counts rows whose key equals the argument, passed as a bound parameter; 0 means the key is
     * absent.
     */
    public int count(String key){

        String[] columns = {FAVIOR_JSON};
        String[] selectionArgs = {key};

        SQLiteDatabase db = getReadableDatabase();
        Cursor queryCursor = db.query(
                FAVIOR_TABLE_NAME,
                columns,
                FAVIOR_P_KEY+"=?",
                selectionArgs,
                null, null, null);

        int count = queryCursor.getCount();
        queryCursor.close();
        return count;
    }

    public void insert(String key,String json){

        // An existing key is left unchanged, so a second insert with new JSON does nothing.
        if(count(key)<=0){
            ContentValues values = new ContentValues();
            values.put(FAVIOR_P_KEY, key);
            values.put(FAVIOR_JSON, json);
            SQLiteDatabase db = getReadableDatabase();
            db.insert(FAVIOR_TABLE_NAME, "", values);
        }
    }

    public void delete(String key){
        SQLiteDatabase db = getReadableDatabase();
        // Removes every row with this key; a missing key removes nothing.
        db.delete(FAVIOR_TABLE_NAME,FAVIOR_P_KEY+"=?", new String[]{key});
    }





}

/*
 * Implements StickerDao on top of Room. One insertion adapter is built once in the constructor and
 * writes Sticker rows into the sticker table; the two read methods turn rows back into Sticker
 * objects, finding each column by name. Each write runs in its own transaction. Each read takes a
 * pooled query object and releases it, along with its cursor, in a finally block. The five columns
 * sid, sou, stu, updateTime and spid link the Sticker getters and setters to the table, so adding
 * a field means changing the insert SQL, bind and both readers together.
 */
package tw.com.eldevan.chat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StickerDao_Impl implements StickerDao {
  private final RoomDatabase __db;

  /**
   * Compiled INSERT statement reused by both insertSticker overloads; bind fills its five
   * placeholders in the same order as the column list in createQuery.
   */
  private final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

  public StickerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is deleted and the new
        // one written, so inserting an existing sticker again overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `sticker` (`sid`,`sou`,`stu`,`updateTime`,`spid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sticker value) {
        // Each String field is bound as SQL NULL through bindNull when absent; updateTime is a
        // primitive long and is always bound as a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOriginUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbUrl());
        }
        stmt.bindLong(4, value.getUpdateTime());
        if (value.getSpId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpId());
        }
      }
    };
  }

  @Override
  public void insertSticker(Sticker st) {
    // Guards against being called from inside a suspending transaction; beginTransaction and
    // endTransaction pair through try/finally so the transaction is always closed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSticker.insert(st);
      // Marks the work to be committed; if insert throws, this line is skipped and endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSticker(List<Sticker> stList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element leaves none of them
      // stored; an empty list commits nothing.
      __insertionAdapterOfSticker.insert(stList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Sticker> getAllSticker() {
    final String _sql = "SELECT * FROM sticker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as SQLite returns it instead of copying it into memory, and null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so a column missing from the result throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sou");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stu");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      // The list is pre-sized to the row count; an empty table yields an empty list, never null.
      final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sticker _item;
        _item = new Sticker();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpOriginUrl;
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _tmpOriginUrl = null;
        } else {
          _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        _item.setOriginUrl(_tmpOriginUrl);
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _item.setThumbUrl(_tmpThumbUrl);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpSpId;
        if (_cursor.isNull(_cursorIndexOfSpId)) {
          _tmpSpId = null;
        } else {
          _tmpSpId = _cursor.getString(_cursorIndexOfSpId);
        }
        _item.setSpId(_tmpSpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to Room's pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Sticker getSticker(String id) {
    // LIKE compares sid as a pattern, case-insensitively for ASCII letters in SQLite, so a % or _
    // inside id acts as a wildcard.
    final String _sql = "SELECT * FROM sticker WHERE sid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and sid LIKE NULL is never true, so the method then returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sou");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stu");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spid");
      final Sticker _result;
      // Only the first matching row is mapped; with no ORDER BY, SQLite decides which row comes
      // first when several match. No match gives null.
      if(_cursor.moveToFirst()) {
        _result = new Sticker();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpOriginUrl;
        if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
          _tmpOriginUrl = null;
        } else {
          _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        }
        _result.setOriginUrl(_tmpOriginUrl);
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        _result.setThumbUrl(_tmpThumbUrl);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpSpId;
        if (_cursor.isNull(_cursorIndexOfSpId)) {
          _tmpSpId = null;
        } else {
          _tmpSpId = _cursor.getString(_cursorIndexOfSpId);
        }
        _result.setSpId(_tmpSpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column here is a String or long, which Room maps without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

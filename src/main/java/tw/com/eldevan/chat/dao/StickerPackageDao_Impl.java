/*
 * Implements StickerPackageDao on top of Room, holding four reusable statements built in the
 * constructor: an INSERT OR REPLACE, a DELETE by spi, a full-row UPDATE by spi, and a DELETE of
 * every row. Each write method runs its statement in its own transaction, which commits only if
 * the statement completes. Each read takes a pooled query, maps rows to StickerPackage by column
 * name, and releases the query and cursor in finally. The ten columns appear in the same order in
 * the insert and update binders and in both readers, so a schema change must touch all four
 * places.
 */
package tw.com.eldevan.chat.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StickerPackageDao_Impl implements StickerPackageDao {
  private final RoomDatabase __db;

  /**
   * Used by insertStickerPackage; its bind fills placeholders 1 to 10 in the column order given in
   * createQuery.
   */
  private final EntityInsertionAdapter<StickerPackage> __insertionAdapterOfStickerPackage;

  /**
   * Deletes by primary key only; the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<StickerPackage> __deletionAdapterOfStickerPackage;

  /**
   * Rewrites every column of an existing row, found by its current spi.
   */
  private final EntityDeletionOrUpdateAdapter<StickerPackage> __updateAdapterOfStickerPackage;

  /**
   * The DELETE FROM stickerPackage statement, compiled once and reused; acquire and release must
   * pair on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStickerPackage;

  public StickerPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerPackage = new EntityInsertionAdapter<StickerPackage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row with the same spi and writes the new one, so inserting an
        // existing id replaces that whole package rather than failing.
        return "INSERT OR REPLACE INTO `stickerPackage` (`spi`,`na`,`l`,`ut`,`sorder`,`ct`,`et`,`s`,`au`,`stickers`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPackage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoUrl());
        }
        stmt.bindLong(4, value.getUpdateTime());
        // order is an int, widened to long for binding; the readers get it back with getInt.
        stmt.bindLong(5, value.getOrder());
        // ct, et and s are read through their public fields rather than their getters.
        stmt.bindLong(6, value.ct);
        stmt.bindLong(7, value.et);
        stmt.bindLong(8, value.s);
        if (value.getAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthor());
        }
        if (value.getStickers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStickers());
        }
      }
    };
    this.__deletionAdapterOfStickerPackage = new EntityDeletionOrUpdateAdapter<StickerPackage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stickerPackage` WHERE `spi` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPackage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfStickerPackage = new EntityDeletionOrUpdateAdapter<StickerPackage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation, undoes that statement's changes
        // and raises an exception.
        return "UPDATE OR ABORT `stickerPackage` SET `spi` = ?,`na` = ?,`l` = ?,`ut` = ?,`sorder` = ?,`ct` = ?,`et` = ?,`s` = ?,`au` = ?,`stickers` = ? WHERE `spi` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPackage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoUrl());
        }
        stmt.bindLong(4, value.getUpdateTime());
        stmt.bindLong(5, value.getOrder());
        stmt.bindLong(6, value.ct);
        stmt.bindLong(7, value.et);
        stmt.bindLong(8, value.s);
        if (value.getAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthor());
        }
        if (value.getStickers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStickers());
        }
        // Placeholder 11 is the WHERE key and comes from the same getId as placeholder 1, so the
        // update sets spi to its own value and never changes a package's id; a package with no
        // stored row changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    // SharedSQLiteStatement keeps one compiled statement and reuses it across calls.
    this.__preparedStmtOfDeleteAllStickerPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stickerPackage";
        return _query;
      }
    };
  }

  @Override
  public void insertStickerPackage(StickerPackage package1) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception from insert skips setTransactionSuccessful, so endTransaction rolls the
      // insert back.
      __insertionAdapterOfStickerPackage.insert(package1);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteStickerPackage(StickerPackage package1) {
    // Starts at zero and adds the number of rows that handle reports deleted: 1 when a row with
    // that spi existed, 0 otherwise.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfStickerPackage.handle(package1);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally after setTransactionSuccessful, so the delete is
      // committed before the caller sees the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStickerPackage(StickerPackage package1) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count returned by handle is dropped, so the caller cannot tell whether any row
      // matched.
      __updateAdapterOfStickerPackage.handle(package1);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllStickerPackage() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally only after
    // the transaction ends, so it goes back to the pool even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStickerPackage.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed, which is 0 for a table that is already empty.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStickerPackage.release(_stmt);
    }
  }

  @Override
  public List<StickerPackage> getAllStickerPackage() {
    // Ascending sorder puts lower order values first; packages with the same order come back in
    // whatever order SQLite chooses.
    final String _sql = "SELECT * FROM stickerPackage ORDER BY sorder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Found by name so the mapping does not depend on column position; a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spi");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "na");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ut");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorder");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfEt = CursorUtil.getColumnIndexOrThrow(_cursor, "et");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "au");
      final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers");
      // An empty table gives an empty list, not null.
      final List<StickerPackage> _result = new ArrayList<StickerPackage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StickerPackage _item;
        _item = new StickerPackage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final long _tmpCt;
        _tmpCt = _cursor.getLong(_cursorIndexOfCt);
        _item.ct = _tmpCt;
        final long _tmpEt;
        _tmpEt = _cursor.getLong(_cursorIndexOfEt);
        _item.et = _tmpEt;
        final int _tmpS;
        _tmpS = _cursor.getInt(_cursorIndexOfS);
        _item.s = _tmpS;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpStickers;
        if (_cursor.isNull(_cursorIndexOfStickers)) {
          _tmpStickers = null;
        } else {
          _tmpStickers = _cursor.getString(_cursorIndexOfStickers);
        }
        _item.setStickers(_tmpStickers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StickerPackage getStickerPackage(String id) {
    // LIKE treats id as a pattern, case-insensitive for ASCII letters in SQLite; a null id binds
    // NULL, which never matches, so the method returns null.
    final String _sql = "SELECT * FROM stickerPackage WHERE spi LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "spi");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "na");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ut");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorder");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfEt = CursorUtil.getColumnIndexOrThrow(_cursor, "et");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "au");
      final int _cursorIndexOfStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "stickers");
      final StickerPackage _result;
      // Only the first row is mapped, with no ORDER BY deciding which row that is; if none
      // matches, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new StickerPackage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _result.setLogoUrl(_tmpLogoUrl);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final long _tmpCt;
        _tmpCt = _cursor.getLong(_cursorIndexOfCt);
        _result.ct = _tmpCt;
        final long _tmpEt;
        _tmpEt = _cursor.getLong(_cursorIndexOfEt);
        _result.et = _tmpEt;
        final int _tmpS;
        _tmpS = _cursor.getInt(_cursorIndexOfS);
        _result.s = _tmpS;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        final String _tmpStickers;
        if (_cursor.isNull(_cursorIndexOfStickers)) {
          _tmpStickers = null;
        } else {
          _tmpStickers = _cursor.getString(_cursorIndexOfStickers);
        }
        _result.setStickers(_tmpStickers);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both are released even if mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column is a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

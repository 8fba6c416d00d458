/*
 * Each TalkInfo row is its chatId plus the info list, which TalkInfoConverter turns into JSON text
 * on write and back into a list on read. Reads go through the private query helper, which builds
 * one TalkInfo per row, and each write runs in its own transaction so that a failure rolls it
 * back. The adapters and the shared statement are built once in the constructor and reused on
 * every call.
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
import java.util.List;

/**
 * Room-style DAO over table TalkInfo with columns chatId and info (TalkInfoConverter's JSON),
 * carrying out the queries TalkInfoDao declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TalkInfoDao_Impl implements TalkInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TalkInfo> __insertionAdapterOfTalkInfo;

  private final EntityDeletionOrUpdateAdapter<TalkInfo> __deletionAdapterOfTalkInfo;

  private final EntityDeletionOrUpdateAdapter<TalkInfo> __updateAdapterOfTalkInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInfo;

  public TalkInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert replaces any row with the same chatId, so insertInfo also works as an upsert.
    this.__insertionAdapterOfTalkInfo = new EntityInsertionAdapter<TalkInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TalkInfo` (`chatId`,`info`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TalkInfo value) {
        stmt.bindString(1, value.getChatId());
        stmt.bindString(2, TalkInfoConverter.infoToJsonArray(value.info));
      }
    };
    this.__deletionAdapterOfTalkInfo = new EntityDeletionOrUpdateAdapter<TalkInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TalkInfo` WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TalkInfo value) {
        stmt.bindString(1, value.getChatId());
      }
    };
    // Updates the row whose chatId matches; when no row matches, nothing is written and no row is
    // added.
    this.__updateAdapterOfTalkInfo = new EntityDeletionOrUpdateAdapter<TalkInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `TalkInfo` SET `chatId` = ?,`info` = ? WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TalkInfo value) {
        stmt.bindString(1, value.getChatId());
        stmt.bindString(2, TalkInfoConverter.infoToJsonArray(value.info));
        stmt.bindString(3, value.getChatId());
      }
    };
    this.__preparedStmtOfDeleteAllInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so talkinfo is the same table as TalkInfo.
        return "DELETE FROM talkinfo";
      }
    };
  }

  // Shared reader: it looks up both columns by name and fails if either is missing, and it always
  // closes the cursor and releases the pooled statement, even on error.
  private List<TalkInfo> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final List<TalkInfo> _result = new ArrayList<TalkInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TalkInfo _item = new TalkInfo();
        _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
        _item.info = TalkInfoConverter.infoFromJsonArray(_cursor.getString(_cursorIndexOfInfo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TalkInfo> getAllInfoList() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM talkinfo ", 0));
  }

  @Override
  public TalkInfo getInfoByChatId(String chatId) {
    // LIKE treats the bound id as a pattern, so % and _ in chatId act as wildcards, and the first
    // matching row is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM talkinfo WHERE chatId LIKE ?", 1);
    // A null id binds SQL NULL, which LIKE matches to no row, so the method then returns null.
    if (chatId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatId);
    }
    final List<TalkInfo> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void insertInfo(TalkInfo model) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTalkInfo.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInfo(TalkInfo model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTalkInfo.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInfo(TalkInfo model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has that chatId.
      final int _total = __deletionAdapterOfTalkInfo.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllInfo() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after it ends, so
    // the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInfo.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInfo.release(_stmt);
    }
  }
}

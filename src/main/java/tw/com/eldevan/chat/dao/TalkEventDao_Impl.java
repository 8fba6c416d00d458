/*
 * Stores and reads chat events in the TalkEvents table through Room. The constructor prepares one
 * insertion adapter, one key-based deletion adapter and four reusable SQL statements. Each DAO
 * method first asserts that the thread is not inside a suspending Room transaction. Writes bind
 * their arguments and run one statement inside a transaction, returning nothing or the number of
 * affected rows. Reads fill a pooled RoomSQLiteQuery, map each cursor row back to a TalkEvents
 * object and decode the info column with TalkEventConverter.
 */
package tw.com.eldevan.chat.dao;

import android.annotation.SuppressLint;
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

@SuppressLint("RestrictedApi")
public final class TalkEventDao_Impl implements TalkEventDao {
  /**
   * Shared by every adapter and statement below, and the owner of all transactions started here.
   */
  private final RoomDatabase __db;

  /**
   * Writes all four columns with INSERT OR REPLACE, so a row whose (chatId, ei) pair already
   * exists is overwritten instead of raising a conflict.
   */
  private final EntityInsertionAdapter<TalkEvents> __insertionAdapterOfTalkEvents;

  /**
   * Deletes by the entity's primary key, comparing chatId and ei with = and ignoring ct and info.
   */
  private final EntityDeletionOrUpdateAdapter<TalkEvents> __deletionAdapterOfTalkEvents;

  /**
   * The four SharedSQLiteStatement fields are compiled lazily and reused; every acquire() below is
   * paired with a release() in a finally block so the statement returns to the cache even when
   * execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTalkEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTalkEventsByCreateTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTalkEventsByChatId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreateTime;

  public TalkEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTalkEvents = new EntityInsertionAdapter<TalkEvents>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TalkEvents` (`chatId`,`ei`,`ct`,`info`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TalkEvents value) {
        // Absent strings are bound as SQL NULL because bindString does not accept a null value.
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        if (value.ei == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ei);
        }
        // ct is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(3, value.getCt());
        // The whole nested Info object is stored as the single string TalkEventConverter produces
        // for it; a null result is stored as SQL NULL.
        final String _tmp = TalkEventConverter.infoToJsonArray(value.info);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTalkEvents = new EntityDeletionOrUpdateAdapter<TalkEvents>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TalkEvents` WHERE `chatId` = ? AND `ei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TalkEvents value) {
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        if (value.ei == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ei);
        }
      }
    };
    this.__preparedStmtOfUpdateTalkEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by ei alone, in any chat, and receive the new id, time and info
        // together.
        final String _query = "UPDATE talkevents SET ei = ?, ct = ?, info = ? WHERE ei = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTalkEventsByCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one chat's events created at or before createTime, inclusive because of <=.
        final String _query = "delete from talkevents where chatId LIKE ? AND ct <= ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTalkEventsByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from talkevents where chatId LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same inclusive cut-off as above, but across every chat.
        final String _query = "delete from talkevents where ct <= ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertTalkEventList(ArrayList<TalkEvents> talkEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTalkEvents.insert(talkEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTalkEvent(TalkEvents talkEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTalkEvents.insert(talkEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTalkEvent(TalkEvents talkEvents) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTalkEvents.handle(talkEvents);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTalkEvent(String oldId, String newId, long createTime, String infoJson) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTalkEvent.acquire();
    int _argIndex = 1;
    if (newId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, createTime);
    _argIndex = 3;
    if (infoJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, infoJson);
    }
    _argIndex = 4;
    if (oldId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldId);
    }
    // Binding happens before the transaction starts; the finally block ends the transaction first
    // and only then releases the statement for reuse.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTalkEvent.release(_stmt);
    }
  }

  @Override
  public int deleteTalkEventsByCreateTime(String chatId, long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTalkEventsByCreateTime.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, createTime);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTalkEventsByCreateTime.release(_stmt);
    }
  }

  @Override
  public int deleteTalkEventsByChatId(String chatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTalkEventsByChatId.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTalkEventsByChatId.release(_stmt);
    }
  }

  @Override
  public int deleteByCreateTime(long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCreateTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, createTime);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCreateTime.release(_stmt);
    }
  }

  @Override
  public List<TalkEvents> getTalkEventsByChatId(String chatId, long createTime, int limit) {
    final String _sql = "SELECT * FROM talkevents WHERE chatId LIKE ? AND ct < ? ORDER BY ct DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // The row count only presizes the list; rows are still read one by one.
      final List<TalkEvents> _result = new ArrayList<TalkEvents>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TalkEvents _item;
        _item = new TalkEvents();
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.setChatId(null);
        } else {
          _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
        }
        if (_cursor.isNull(_cursorIndexOfEi)) {
          _item.ei = null;
        } else {
          _item.ei = _cursor.getString(_cursorIndexOfEi);
        }
        _item.setCt(_cursor.getLong(_cursorIndexOfCt));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInfo);
        }
        // A NULL info column is passed through as null, and the result is whatever
        // TalkEventConverter returns for it.
        _item.info = TalkEventConverter.infoFromJsonArray(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TalkEvents> getTalkEventsByChatIdDown(String chatId, long createTime, int limit) {
    final String _sql = "SELECT * FROM talkevents WHERE chatId LIKE ? AND ct > ? ORDER BY ct ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final List<TalkEvents> _result = new ArrayList<TalkEvents>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TalkEvents _item;
        _item = new TalkEvents();
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _item.setChatId(null);
        } else {
          _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
        }
        if (_cursor.isNull(_cursorIndexOfEi)) {
          _item.ei = null;
        } else {
          _item.ei = _cursor.getString(_cursorIndexOfEi);
        }
        _item.setCt(_cursor.getLong(_cursorIndexOfCt));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInfo);
        }
        _item.info = TalkEventConverter.infoFromJsonArray(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TalkEvents getTalkEventByEventId(String chatId, String id) {
    final String _sql = "SELECT * FROM talkevents WHERE chatId LIKE ? AND ei = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final TalkEvents _result;
      if (_cursor.moveToFirst()) {
        _result = new TalkEvents();
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _result.setChatId(null);
        } else {
          _result.setChatId(_cursor.getString(_cursorIndexOfChatId));
        }
        if (_cursor.isNull(_cursorIndexOfEi)) {
          _result.ei = null;
        } else {
          _result.ei = _cursor.getString(_cursorIndexOfEi);
        }
        _result.setCt(_cursor.getLong(_cursorIndexOfCt));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInfo);
        }
        _result.info = TalkEventConverter.infoFromJsonArray(_tmp);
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
   * The list is empty, so no converter class has to be supplied for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

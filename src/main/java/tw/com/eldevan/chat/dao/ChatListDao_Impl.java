/*
 * Implements chat-list storage on a Room database, writing each ChatListEvent as one row with its
 * chat id in column ci and its Info serialized to JSON in column info. Writes go through
 * insertion, deletion and update adapters and a shared delete-all statement, all built once in the
 * constructor. Each write is wrapped in a transaction that commits only when
 * setTransactionSuccessful is reached. Reads bind a query, map each cursor row back to a
 * ChatListEvent by parsing the info JSON through ChatListConverter, and close the cursor and
 * release the query in finally blocks.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatListDao_Impl implements ChatListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatListEvent> __insertionAdapterOfChatListEvent;

  private final EntityDeletionOrUpdateAdapter<ChatListEvent> __deletionAdapterOfChatListEvent;

  private final EntityDeletionOrUpdateAdapter<ChatListEvent> __updateAdapterOfChatListEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatList;

  // Builds the statement adapters once, so every later call on this DAO reuses them.
  public ChatListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatListEvent = new EntityInsertionAdapter<ChatListEvent>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means inserting an event whose chat id already exists overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `ChatListEvent` (`ci`,`info`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatListEvent value) {
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        final String _tmp;
        // Only ci and info are written, so ChatListEvent fields outside info, such as lastMessage
        // or the paging cursors, are not kept through a store and reload.
        _tmp = ChatListConverter.infoToJsonArray(value.info);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfChatListEvent = new EntityDeletionOrUpdateAdapter<ChatListEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatListEvent` WHERE `ci` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatListEvent value) {
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
      }
    };
    this.__updateAdapterOfChatListEvent = new EntityDeletionOrUpdateAdapter<ChatListEvent>(__db) {
      @Override
      public String createQuery() {
        // The chat id is bound both as the new ci and as the WHERE key, so this rewrites info for
        // the row with the same id; if no row has that id nothing changes, and updateChatEvent
        // returns void, so the caller gets no count.
        return "UPDATE OR ABORT `ChatListEvent` SET `ci` = ?,`info` = ? WHERE `ci` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatListEvent value) {
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        final String _tmp;
        _tmp = ChatListConverter.infoToJsonArray(value.info);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The third placeholder is the WHERE key, bound to the same id as the first.
        if (value.getChatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatId());
        }
      }
    };
    // One statement is shared across calls; each acquire must be matched by a release, as
    // deleteChatList does in its finally block.
    this.__preparedStmtOfDeleteChatList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chatlistevent";
        return _query;
      }
    };
  }

  @Override
  public void insertChatEvent(ChatListEvent chatListEvent) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatListEvent.insert(chatListEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChatList(ArrayList<ChatListEvent> chatListEvent) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction, so a failure partway leaves none of the list inserted; an
    // empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatListEvent.insert(chatListEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteChatEvent(ChatListEvent chatListEvent) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 when no row has this chat id.
      _total +=__deletionAdapterOfChatListEvent.handle(chatListEvent);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChatEvent(ChatListEvent chatListEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatListEvent.handle(chatListEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteChatList() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is returned to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatList.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatList.release(_stmt);
    }
  }

  @Override
  public List<ChatListEvent> getChatList() {
    // SQLite table names are case-insensitive, so chatlistevent names the same table as
    // `ChatListEvent`.
    final String _sql = "SELECT * FROM chatlistevent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and this throws if either
      // column is absent.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // An empty table yields an empty list, not null.
      final List<ChatListEvent> _result = new ArrayList<ChatListEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatListEvent _item;
        _item = new ChatListEvent();
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        _item.setChatId(_tmpChatId);
        final ChatListEvent.Info _tmpInfo;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInfo);
        }
        // The stored JSON is parsed back into Info; fields of ChatListEvent outside ci and info
        // keep their defaults.
        _tmpInfo = ChatListConverter.infoFromJsonArray(_tmp);
        _item.info = _tmpInfo;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatListEvent getChatByChatId(String chatId) {
    // LIKE compares ASCII letters case-insensitively and treats % and _ in chatId as wildcards, so
    // several rows can match; only the first row the cursor returns is used.
    final String _sql = "SELECT * FROM chatlistevent WHERE ci LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chatId binds NULL, and ci LIKE NULL matches no row, so the method then returns null.
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ci");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final ChatListEvent _result;
      // With no matching row the result is null rather than an empty event.
      if(_cursor.moveToFirst()) {
        _result = new ChatListEvent();
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        _result.setChatId(_tmpChatId);
        final ChatListEvent.Info _tmpInfo;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInfo);
        }
        _tmpInfo = ChatListConverter.infoFromJsonArray(_tmp);
        _result.info = _tmpInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter classes are listed; the info column is converted by direct calls to
  // ChatListConverter in the adapters and queries.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Opens the database through a RoomOpenHelper whose delegate creates six tables on first creation,
 * records IDENTITY_HASH in Room's master table, and hands the database to the invalidation tracker
 * on every open. Each DAO is created lazily, once per database instance, by its getter.
 * clearAllTables empties every table in one transaction. TABLES drives dropping, clearing and
 * change tracking, so it has to name every table that createAllTables makes.
 */
package tw.com.eldevan.chat.util;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import tw.com.eldevan.chat.dao.ChatListDao;
import tw.com.eldevan.chat.dao.ChatListDao_Impl;
import tw.com.eldevan.chat.dao.StickerDao;
import tw.com.eldevan.chat.dao.StickerDao_Impl;
import tw.com.eldevan.chat.dao.StickerPackageDao;
import tw.com.eldevan.chat.dao.StickerPackageDao_Impl;
import tw.com.eldevan.chat.dao.TalkEventDao;
import tw.com.eldevan.chat.dao.TalkEventDao_Impl;
import tw.com.eldevan.chat.dao.TalkInfoDao;
import tw.com.eldevan.chat.dao.TalkInfoDao_Impl;
import tw.com.eldevan.chat.dao.UserDao;
import tw.com.eldevan.chat.dao.UserDao_Impl;

/**
 * The Room implementation of AppDatabase in the form Room generates it: the tables are those the
 * hand-written DAO implementations read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private static final String[] TABLES = {"User", "TalkEvents", "ChatListEvent", "TalkInfo", "stickerPackage", "sticker"};

  // Written into room_master_table when the tables are created and compared with the stored value
  // on open. Room refuses to open a file at the same version whose stored hash differs.
  private static final String IDENTITY_HASH = "familychat-5";

  private volatile UserDao _userDao;

  private volatile TalkEventDao _talkEventDao;

  private volatile ChatListDao _chatListDao;

  private volatile TalkInfoDao _talkInfoDao;

  private volatile StickerPackageDao _stickerPackageDao;

  private volatile StickerDao _stickerDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // 5 is the schema version: a file at a lower version goes through migration, with onPreMigrate
    // and onPostMigrate around it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `info` TEXT, PRIMARY KEY(`userId`))");
        // The composite key makes TalkEvents rows unique per chatId and ei pair, so the same ei
        // can appear in different chats.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TalkEvents` (`chatId` TEXT NOT NULL, `ei` TEXT NOT NULL, `ct` INTEGER NOT NULL, `info` TEXT, PRIMARY KEY(`chatId`, `ei`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatListEvent` (`ci` TEXT NOT NULL, `info` TEXT, PRIMARY KEY(`ci`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TalkInfo` (`chatId` TEXT NOT NULL, `info` TEXT, PRIMARY KEY(`chatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stickerPackage` (`spi` TEXT NOT NULL, `na` TEXT, `l` TEXT, `ut` INTEGER NOT NULL, `sorder` INTEGER NOT NULL, `ct` INTEGER NOT NULL, `et` INTEGER NOT NULL, `s` INTEGER NOT NULL, `au` TEXT, `stickers` TEXT, PRIMARY KEY(`spi`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`sid` TEXT NOT NULL, `sou` TEXT, `stu` TEXT, `updateTime` INTEGER NOT NULL, `spid` TEXT, PRIMARY KEY(`sid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so recreating the tables overwrites the
        // hash instead of failing.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Tables are dropped by name from TABLES, so a table missing from that array would survive
        // a destructive recreate.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        // Readies change tracking on this connection; it runs again on every open.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    // The factory from the configuration opens the file named in config, and the callback above
    // drives creation, upgrade and open.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches exactly the names in TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the deletes all-or-nothing; endTransaction in finally rolls back
      // when setTransactionSuccessful was not reached.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public UserDao getUserDao() {
    // Double-checked locking. The volatile field lets the unlocked first check see only a fully
    // built DAO, and the second check inside the lock stops two threads from each creating one.
    if (_userDao == null) {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
      }
    }
    return _userDao;
  }

  @Override
  public TalkEventDao getTalkEventDao() {
    if (_talkEventDao == null) {
      synchronized (this) {
        if (_talkEventDao == null) {
          _talkEventDao = new TalkEventDao_Impl(this);
        }
      }
    }
    return _talkEventDao;
  }

  @Override
  public ChatListDao getChatListDao() {
    if (_chatListDao == null) {
      synchronized (this) {
        if (_chatListDao == null) {
          _chatListDao = new ChatListDao_Impl(this);
        }
      }
    }
    return _chatListDao;
  }

  @Override
  public TalkInfoDao getTalkInfoDao() {
    if (_talkInfoDao == null) {
      synchronized (this) {
        if (_talkInfoDao == null) {
          _talkInfoDao = new TalkInfoDao_Impl(this);
        }
      }
    }
    return _talkInfoDao;
  }

  @Override
  public StickerPackageDao getStickerPackageDao() {
    if (_stickerPackageDao == null) {
      synchronized (this) {
        if (_stickerPackageDao == null) {
          _stickerPackageDao = new StickerPackageDao_Impl(this);
        }
      }
    }
    return _stickerPackageDao;
  }

  @Override
  public StickerDao getStickerDao() {
    if (_stickerDao == null) {
      synchronized (this) {
        if (_stickerDao == null) {
          _stickerDao = new StickerDao_Impl(this);
        }
      }
    }
    return _stickerDao;
  }
}

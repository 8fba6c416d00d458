/*
 * A Room database over six entity tables, opened through SafeRoom's SafeHelperFactory with a fixed
 * passphrase. getInstance creates one shared instance on first use, and Room supplies the
 * implementations of the abstract DAO getters.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

import tw.com.eldevan.chat.dao.ChatListDao;
import tw.com.eldevan.chat.dao.ChatListEvent;
import tw.com.eldevan.chat.dao.Sticker;
import tw.com.eldevan.chat.dao.StickerDao;
import tw.com.eldevan.chat.dao.StickerPackage;
import tw.com.eldevan.chat.dao.StickerPackageDao;
import tw.com.eldevan.chat.dao.TalkEventDao;
import tw.com.eldevan.chat.dao.TalkEvents;
import tw.com.eldevan.chat.dao.TalkInfo;
import tw.com.eldevan.chat.dao.TalkInfoDao;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.dao.UserDao;

/**
 * With fallbackToDestructiveMigration, changing this version without a migration drops and
 * recreates the tables, losing stored rows.
 */
@Database(entities = {User.class, TalkEvents.class, ChatListEvent.class, TalkInfo.class, StickerPackage.class, Sticker.class}, version = 5)
public abstract class AppDatabase extends RoomDatabase {

    public static final String DB_NAME = "familychat.db";
    private static AppDatabase instance;
    static final String databasePassphrase = "DATABASE_PASSPHRASE_PLACEHOLDER";
    // Created once when the class loads and handed to the builder so SafeRoom opens the file with
    // this passphrase.
    private static SafeHelperFactory factory = new SafeHelperFactory(databasePassphrase.toCharArray());

    // Synchronized so that concurrent first calls build only one instance. Only the context from
    // the first call is used; later contexts are ignored.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, AppDatabase.class, DB_NAME)
                    .openHelperFactory(factory)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract UserDao getUserDao();
    public abstract TalkEventDao getTalkEventDao();
    public abstract ChatListDao getChatListDao();
    public abstract TalkInfoDao getTalkInfoDao();
    public abstract StickerPackageDao getStickerPackageDao();
    public abstract StickerDao getStickerDao();

}

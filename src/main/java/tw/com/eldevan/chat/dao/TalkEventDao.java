package tw.com.eldevan.chat.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * Events of table TalkEvents (chatId, ei, ct, info), as TalkEventDao_Impl carries them out.
 */
@Dao
public interface TalkEventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTalkEvent(TalkEvents event);

    /**
     * The whole list is written with REPLACE, so existing keys are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTalkEventList(ArrayList<TalkEvents> list);

    /**
     * Gives the event stored under oldId its new id, time and info (a sent message gets the
     * server's id).
     */
    @Query("UPDATE talkevents SET ei = :newId, ct = :createTime, info = :infoJson WHERE ei = :oldId")
    void updateTalkEvent(String oldId, String newId, long createTime, String infoJson);

    /**
     * Returns null when no event matches both ids.
     */
    @Query("SELECT * FROM talkevents WHERE chatId LIKE :chatId AND ei = :eventId")
    TalkEvents getTalkEventByEventId(String chatId, String eventId);

    /**
     * Matched by the entity's primary key. Returns the number of rows removed.
     */
    @Delete(entity = TalkEvents.class)
    int deleteTalkEvent(TalkEvents event);

    @Query("DELETE FROM talkevents WHERE chatId LIKE :chatId")
    int deleteTalkEventsByChatId(String chatId);

    /**
     * Events whose ct equals createTime are deleted too.
     */
    @Query("DELETE FROM talkevents WHERE ct <= :createTime")
    int deleteByCreateTime(long createTime);

    /**
     * As above, but limited to one chat.
     */
    @Query("DELETE FROM talkevents WHERE chatId LIKE :chatId AND ct <= :createTime")
    int deleteTalkEventsByCreateTime(String chatId, long createTime);

    //找出chatId裡面,createTime的時間
    // 小於
    // createTime 的對話內容
    @Query("SELECT * FROM talkevents WHERE chatId LIKE :chatId AND ct < :createTime ORDER BY ct DESC LIMIT :limit")
    List<TalkEvents> getTalkEventsByChatId(String chatId, long createTime, int limit);


    //找出chatId裡面,createTime的時間
    // 大於
    // createTime 的對話內容, 由舊到新
    @Query("SELECT * FROM talkevents WHERE chatId LIKE :chatId AND ct > :createTime ORDER BY ct ASC LIMIT :limit")
    List<TalkEvents> getTalkEventsByChatIdDown(String chatId, long createTime, int limit);


}

package tw.com.eldevan.chat.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * Both range reads sort by stime DESC before LIMIT. With stime 1 to 10, createTime 3 and limit 2,
 * the ">=" read returns 10 and 9, not 3 and 4.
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
     * Only updateTime changes, and only for rows matching both chatId and eventId.
     */
    @Query("UPDATE talkEventContent SET updateTime= :updateTime  WHERE ci= :chatId AND ei= :eventId")
    void updateTalkEvent(String chatId, String eventId, long updateTime, String contentMsg);

    /**
     * Returns null when no event matches both ids.
     */
    @Query("SELECT * FROM talkEventContent WHERE ci= :chatId AND ei= :eventId")
    TalkEvents getTalkEventByEventId(String chatId, String eventId);

    /**
     * Matched by the entity's primary key. Returns the number of rows removed.
     */
    @Delete(entity = TalkEvents.class)
    int deleteTalkEvent(TalkEvents event);

    @Query("DELETE FROM talkEventContent WHERE ci= :chatId ")
    int deleteTalkEventsByChatId(String chatId);

    /**
     * The comparison is strict, so events whose stime equals createTime are kept.
     */
    @Query("DELETE FROM talkEventContent WHERE stime <:createTime ")
    int deleteByCreateTime(long createTime);

    /**
     * As above, but limited to one chat. Rows with stime equal to createTime survive.
     */
    @Query("DELETE FROM talkEventContent WHERE ci= :chatId AND stime <:createTime ")
    int deleteTalkEventsByCreateTime(String chatId, long createTime);

    //找出chatId裡面,createTime的時間
    // 小於(含)
    // createTime 的對話內容
    @Query("SELECT * FROM talkEventContent where ci= :chatId AND stime <= :createTime ORDER BY stime DESC LIMIT :limit")
    List<TalkEvents> getTalkEventsByChatId(String chatId, long createTime, int limit);


    //找出chatId裡面,createTime的時間
    // 大於等於(含)
    // createTime 的對話內容
    @Query("SELECT * FROM talkEventContent where ci= :chatId AND stime >= :createTime ORDER BY stime DESC LIMIT :limit")
    List<TalkEvents> getTalkEventsByChatIdDown(String chatId, long createTime, int limit);


}

/*
 * Declares Room access to TalkInfo rows: list all rows, look one up by chat id, insert-or-replace,
 * update, delete one row by key, and clear the table.
 */
package tw.com.eldevan.chat.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TalkInfoDao {

    @Query("SELECT * FROM talkinfo ")
    List<TalkInfo> getAllInfoList();

    /**
     * chatId is matched with LIKE, and the method returns null when no row matches.
     */
    @Query("SELECT * FROM talkinfo WHERE chatId LIKE :chatId")
    TalkInfo getInfoByChatId(String chatId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInfo(TalkInfo model);

    /**
     * Rows are matched by primary key, so a model with an unknown chatId updates nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateInfo(TalkInfo model);

    @Delete
    int deleteInfo(TalkInfo model);

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM talkinfo")
    int deleteAllInfo();


}

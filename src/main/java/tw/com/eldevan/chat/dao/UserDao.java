/*
 * Room interface for the User table: read all rows, insert or replace by userId, update by key,
 * and clear the table.
 */
package tw.com.eldevan.chat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UserDao {
    @Query("SELECT * FROM user")
    List<User> getAllUsers();

    /**
     * REPLACE overwrites any row with the same userId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUsers(List<User> users);

    @Update
    void updateUser(User user);

    @Update
    void updateUsers(List<User> users);

    @Query("DELETE FROM user")
    int deleteAllUser();
}

/*
 * Declares the Room operations on the stickerPackage table that StickerPackageDao_Impl carries
 * out: insert with replace on conflict, delete and update by primary key, deletion of all rows,
 * and reads ordered by sorder or matched on spi.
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
public interface StickerPackageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStickerPackage(StickerPackage package1);

    @Delete
    int deleteStickerPackage(StickerPackage package1);

    @Update
    void updateStickerPackage(StickerPackage package1);

    @Query("DELETE FROM stickerPackage")
    int deleteAllStickerPackage();

    @Query("SELECT * FROM stickerPackage ORDER BY sorder ASC")
    List<StickerPackage> getAllStickerPackage();

    @Query("SELECT * FROM stickerPackage WHERE spi LIKE :id")
    StickerPackage getStickerPackage(String id);
}

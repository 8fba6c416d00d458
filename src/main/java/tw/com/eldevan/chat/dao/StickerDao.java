/*
 * Declares sticker storage: insert one sticker or a list, fetch one by id, or fetch all.
 */
package tw.com.eldevan.chat.dao;

import java.util.List;

public interface StickerDao {

    void insertSticker(Sticker sticker);

    void insertSticker(List<Sticker> sticker);

    Sticker getSticker(String stickerId);

    List<Sticker> getAllSticker();
}

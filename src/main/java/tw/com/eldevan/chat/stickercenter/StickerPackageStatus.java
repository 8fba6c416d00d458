/*
 * Integer status codes for a sticker package: zero and one for downloading and done, negatives for
 * deleted, off-shelf and not downloaded.
 */
package tw.com.eldevan.chat.stickercenter;

public interface StickerPackageStatus {

    /**
     * 下載中
     */
    int DOWNLOADING = 0;
    /**
     * 下載完成
     */
    int DOWNLOAD_SUCCESS = 1;
    /**
     * 表情被下架、刪除
     */
    int DELETE = -1;
    /**
     * 資料庫無該表情包，代表該表情包已下架
     */
    int OFF_SHELF = -2;
    /**
     * 該表情包未下載
     */
    int NONE = -3;
}

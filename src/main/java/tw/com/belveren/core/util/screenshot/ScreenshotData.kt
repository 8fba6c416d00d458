package tw.com.belveren.core.util.screenshot

/**
 * 管理抓取的截圖數據
 *
 * @property id Long 圖片 ID
 * @property fileName String 圖片名稱
 * @property path String 圖片路徑
 */
data class ScreenshotData(
    var id: Long = 0L,
    var fileName: String = "",
    var path: String = "",
)

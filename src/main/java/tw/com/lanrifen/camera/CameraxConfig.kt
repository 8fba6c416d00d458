/*
 * Gathers every setting a capture screen needs into one Serializable object. It holds the capture
 * type, drawable ids for the close button, the ID card and resident certificate images, and the
 * four scan-frame corners, along with instruction strings and a CameraxButtonConfig for each
 * button. Settings are grouped by side and phase: the front and the reverse each get a check set
 * (title, message, retake and confirm buttons, internal file name) and a scan set (title, message,
 * capture button). Int ids default to 0 and plain strings to empty. Every lateinit property has no
 * default and throws UninitializedPropertyAccessException if read before a caller assigns it. The
 * two file names default to different values, so the sides only share a name if a caller sets them
 * equal.
 */
package tw.com.lanrifen.camera

import androidx.annotation.DrawableRes
import java.io.Serializable

class CameraxConfig : Serializable {
    var layoutSecure = true
    lateinit var cameraxType: CameraxType

    /*--- 關閉按鈕，變數設定圖片檔 ---*/
    var closeImageResId: Int = 0

    /*--- 身分證字面與反面用 ---*/
    /**
     * 身分證正面圖片，變數設定圖片檔
     */
    @DrawableRes
    var idCardFrontImageResId: Int = 0

    /*--- 近來版居留證用 ---*/
    /**
     * 近來版居留證正面圖片，變數設定圖片檔
     */
    @DrawableRes
    var residentCertificateFrontImage1ResId: Int = 0

    /**
     * 近來版居留證反面圖片，變數設定圖片檔
     */
    @DrawableRes
    var residentCertificateFrontImage2ResId: Int = 0

    /*--- 掃描框用 左上 右上 左下 右下 圖片設定 ---*/
    @DrawableRes
    var scanLeftlUpResId: Int = 0
    /**
     * Each corner id defaults to 0, which Android never assigns to a resource, so an unset corner
     * names no drawable.
     */
    @DrawableRes
    var scanLeftlDownResId: Int = 0
    @DrawableRes
    var scanRightUpResId: Int = 0
    @DrawableRes
    var scanRightDownResId: Int = 0

    /*--- 身分證取像說明文字 ---*/
    /**
     * 身分證正面文字，可用空字串取代，則不顯示
     */
    var idCardFrontString: String = ""

    /**
     * 身分證反面文字，可用空字串取代，則不顯示
     */
    var idCardReverseString: String = ""
    /*--- 居留證正面使用身分證正面說明，居留證反面說明另外設定 ---*/

    /**
     * 近來版居留證反面文字，可用空字串取代，則不顯示
     */
    var residentCertificateReverseString: String = ""

    /*--- 信用卡扣打鍵盤輸入按鈕 ---*/
    lateinit var creditCardKeyinButtonConfig: CameraxButtonConfig

    /**
     * 信用卡取像按鈕
     */
    lateinit var creditCardTakePicturesButtonConfig: CameraxButtonConfig

    //----前面檢查部分----/

    /**
     * 前面檢查用，顯示說明文字的 title ，可用空字串取代，則不顯示
     */
    lateinit var frontCheckTitleString: String

    /**
     * 前面檢查用，顯示說明文字，可用空字串取代，則不顯示
     */
    lateinit var frontCheckMessageString: String

    /**
     * 前面檢查用，重新取像按鈕
     */
    lateinit var frontCheckResetTakePicturesButtonConfig: CameraxButtonConfig

    /**
     * 前面檢查用，確認按鈕
     */
    lateinit var frontCheckDetermineButtonConfig: CameraxButtonConfig

    /**
     * 前面檢查用，內部檔案名稱
     */
    var frontFileName = "front.obj"

    //----前面掃描部分----//

    /**
     * 前面掃描用，顯示說明文字的 title ，可用空字串取代，則不顯示
     */
    lateinit var frontScanTitleString: String

    /**
     * 前面掃描用，掃描取像按鈕
     */
    lateinit var frontScanTakePicturesButtonConfig: CameraxButtonConfig

    /**
     * 前面掃描用，顯示說明文字，可用空字串取代，則不顯示
     */
    lateinit var frontScanMessageString: String

    //----後面檢查部分----/

    /**
     * 後面檢查用，顯示說明文字的 title ，可用空字串取代，則不顯示
     */
    lateinit var reverseCheckTitleString: String

    /**
     * 後面檢查用，顯示說明文字，可用空字串取代，則不顯示
     */
    lateinit var reverseCheckMessageString: String

    /**
     * 後面檢查用，重新取像按鈕
     */
    lateinit var reverseCheckResetTakePicturesButtonConfig: CameraxButtonConfig

    /**
     * 後面檢查用，確認按鈕
     */
    lateinit var reverseCheckDetermineButtonConfig: CameraxButtonConfig

    /**
     * 後面檢查用，內部檔案名稱
     */
    var reverseFileName = "reverse.obj"

    //----後面掃描部分----//

    /**
     * 後面掃描用，顯示說明文字的 title ，可用空字串取代，則不顯示
     */
    lateinit var reverseScanTitleString: String

    /**
     * 後面掃描用，掃描取像按鈕
     */
    lateinit var reverseScanTakePicturesButtonConfig: CameraxButtonConfig

    /**
     * 後面掃描用，顯示說明文字，可用空字串取代，則不顯示
     */
    lateinit var reverseScanMessageString: String
}

/*
 * Carries two nullable byte arrays, front and reverse, plus a string pbePw that starts empty, all
 * serializable as one value.
 */
package tw.com.lanrifen.camera

import java.io.Serializable

class CameraxResult : Serializable {
    var frontBitmap: ByteArray? = null
    var reverseBitmap: ByteArray? = null
    var pbePw: String = ""
}

/*
 * Holds the state one capture page works from; cameraxConfig, photoType and photoQuantity are
 * lateinit, so each must be set before it is read.
 */
package tw.com.lanrifen.camera.model

import tw.com.lanrifen.camera.CameraxConfig
import tw.com.lanrifen.camera.CameraxResult
import tw.com.lanrifen.camera.ClickLock
import tw.com.lanrifen.camera.PhotoQuantity
import tw.com.lanrifen.camera.PhotoType

class CameraxPageModel {

    lateinit var cameraxConfig: CameraxConfig

    lateinit var photoType: PhotoType

    lateinit var photoQuantity: PhotoQuantity

    var cameraxResult: CameraxResult? = null

    val clickLock: ClickLock = ClickLock()

}

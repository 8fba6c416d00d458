/*
 * Implemented by the camera host activity, which each page calls to open the next page.
 */
package tw.com.lanrifen.camera

/**
 * The camera screen's pages: one photo of a given side, or the front then the reverse of a card.
 */
interface CameraxInterface {
    fun onPagePhoto(cameraxConfig: CameraxConfig, photoType: PhotoType)
    fun onPagePhotoFront(cameraxConfig: CameraxConfig)
    fun onPagePhotoReverse(cameraxConfig: CameraxConfig, cameraxResult: CameraxResult)
}

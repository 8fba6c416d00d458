/*
 * One entry in the product image list. It holds its ProductImageType plus either a CameraFile or a
 * URL, depending on which secondary constructor is used. The primary constructor leaves both of
 * these null.
 */
package tw.com.belveren.collection

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.util.file.CameraFile
import java.io.Serializable

class ProductImageData(
    productImageType: ProductImageType
) : Serializable {
    // Setter implemented in the native protection library.
    var productImageType: ProductImageType = productImageType
        set(value) {
            JniLib1708582744.cV(this, value, 408)
        }
    var url : String? = null
    var cameraFile: CameraFile? = null

    /**
     * Only cameraFile is set, and url stays null.
     */
    constructor(productImageType: ProductImageType, cameraFile: CameraFile):this(productImageType){
        this.cameraFile = cameraFile
    }

    constructor(productImageType: ProductImageType, url: String):this(productImageType){
        this.url = url
    }
}

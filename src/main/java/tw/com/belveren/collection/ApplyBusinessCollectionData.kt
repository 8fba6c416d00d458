/*
 * Holds the form data for a business collection application. The collection type and product
 * sub-type list come from the constructor, while the merchant, contact and image URL fields start
 * null or empty. Because the class is Serializable, each field's type must be serializable too.
 */
package tw.com.belveren.collection

import com.appGuard.andJni.JniLib1708582744
import java.io.Serializable

class ApplyBusinessCollectionData(
    applyBusinessCollectionType: ApplyBusinessCollectionType,
    productSubTypeArrayList: ArrayList<ProductSubTypeItemData>
) : Serializable {

    // Setters below are implemented in the native protection library.
    var applyBusinessCollectionType: ApplyBusinessCollectionType = applyBusinessCollectionType
        set(value) {
            JniLib1708582744.cV(this, value, 389)
        }

    var productSubTypeArrayList: ArrayList<ProductSubTypeItemData> = productSubTypeArrayList
        set(value) {
            JniLib1708582744.cV(this, value, 391)
        }

    var merchantName: String? = null

    var merchantEnName: String? = null

    var areaID: String? = null

    var address: String? = null

    var description: String? = null

    var imageUrlList: ArrayList<String> = ArrayList()
        set(value) {
            JniLib1708582744.cV(this, value, 390)
        }

    var receiveAuditMsg: String? = null

    var email: String? = null

    var soldServiceURL: String? = null

}

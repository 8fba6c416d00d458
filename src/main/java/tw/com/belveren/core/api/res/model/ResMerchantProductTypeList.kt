/*
 * Response model carrying a ProductType list along with the BaseResponse fields, with a
 * Moshi-generated adapter requested.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.field.ProductType

@JsonClass(generateAdapter = true)
class ResMerchantProductTypeList(ProductTypeList: ArrayList<ProductType>) : BaseResponse() {
    // The setter is implemented in native code
    var ProductTypeList: ArrayList<ProductType> = ProductTypeList
        set(value) {
            // The initializer stores the constructor value directly; only later assignments run
            // this setter.
            JniLib1708582744.cV(this, value, 1684)
        }

}

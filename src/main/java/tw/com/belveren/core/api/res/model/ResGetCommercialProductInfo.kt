/*
 * Response describing a merchant: its product type list, names, description, contact and location
 * fields, and up to five image strings.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.util.ArrayList
import tw.com.belveren.core.api.req.model.ProductTypeData

/**
 * Only SoldServiceURL and the five Img properties accept null.
 */
@JsonClass(generateAdapter = true)
class ResGetCommercialProductInfo(
    var ProductTypeList: ArrayList<ProductTypeData>,
    var MerchantName: String,
    var MerchantEnName: String,
    var Description: String,
    var SoldServiceURL: String?,
    var Email: String,
    var AreaID: String,
    var Address: String,
    var Img1: String?,
    var Img2: String?,
    var Img3: String?,
    var Img4: String?,
    var Img5: String?,
) : BaseResponse()

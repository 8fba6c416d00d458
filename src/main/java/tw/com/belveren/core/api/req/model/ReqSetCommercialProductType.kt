/*
 * Request model for setting a merchant's product types, carrying the product type list and the
 * merchant's name, description, site, email, area and address. The class extends BaseRequest.
 * @JsonClass(generateAdapter = true) asks Moshi codegen to generate its JSON adapter. Each
 * constructor argument is copied into a mutable property of the same name.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * 設定特約商品類型 > request
 * @param ProductTypeList 	商品類型資料
 * @param MerchantName 	    商店名稱
 * @param MerchantEnName 	商店英文名稱
 * @param Description 	    商店描述
 * @param SoldServiceURL 	商店官網
 * @param Email 	        商店信箱
 * @param AreaID 	        服務地區
 * @param Address 	        商店地址
 */
@JsonClass(generateAdapter = true)
class ReqSetCommercialProductType(
    ProductTypeList: ArrayList<ProductTypeData>,
    MerchantName: String,
    MerchantEnName: String,
    Description: String,
    SoldServiceURL: String,
    Email: String,
    AreaID: String,
    Address: String
): BaseRequest() {
    /**
     * The setter only assigns the backing field, so the caller's ArrayList is kept by reference
     * and later changes to it show here.
     */
    var ProductTypeList: ArrayList<ProductTypeData> = ProductTypeList
        set(value) {
            field = value
        }

    var MerchantName: String = MerchantName
        set(value) {
            field = value
        }

    var MerchantEnName: String = MerchantEnName
        set(value) {
            field = value
        }

    var Description: String = Description
        set(value) {
            field = value
        }

    var SoldServiceURL: String = SoldServiceURL
        set(value) {
            field = value
        }

    var Email: String = Email
        set(value) {
            field = value
        }

    var AreaID: String = AreaID
        set(value) {
            field = value
        }

    /**
     * Like the other setters, this one only stores the string and does not check its format or
     * emptiness.
     */
    var Address: String = Address
        set(value) {
            field = value
        }

}

/*
 * Reads one commercial product info JSON object into a ResGetCommercialProductInfo. The options
 * table turns each key into an index, and fromJson fills one nullable local per key, in whatever
 * order the keys arrive. After the object closes, it builds the result and throws if a required
 * key was absent. RtnCode and RtnMsg are not constructor arguments, so they are assigned to the
 * new object afterwards. Writing and toString are routed through JniLib1708582744 rather than done
 * here.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.req.model.ProductTypeData

class ResGetCommercialProductInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetCommercialProductInfo>() {

    /**
     * The position of each name here is the index matched in fromJson, for example "RtnCode" is
     * 13. Inserting or reordering a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProductTypeList", "MerchantName",
        "MerchantEnName", "Description", "SoldServiceURL", "Email", "AreaID", "Address", "Img1", "Img2", "Img3",
        "Img4", "Img5", "RtnCode", "RtnMsg")

    /**
     * The final argument only names the property in Moshi error messages. The element type
     * ProductTypeData comes from the request model package.
     */
    private val arrayListOfProductTypeDataAdapter: JsonAdapter<ArrayList<ProductTypeData>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ProductTypeData::class.java),
            emptySet(), "ProductTypeList")

    /**
     * The same String adapter serves every required text field. Required-ness is enforced by the
     * `?: throw` after each call, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "MerchantName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SoldServiceURL")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "RtnCode")

    /**
     * A key that appears twice keeps its last value. A required key given an explicit JSON null
     * fails at once with unexpectedNull. A required key that never appears fails only after
     * endObject, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): ResGetCommercialProductInfo {
        var productTypeList: ArrayList<ProductTypeData>? = null
        var merchantName: String? = null
        var merchantEnName: String? = null
        var description: String? = null
        var soldServiceURL: String? = null
        var email: String? = null
        var areaID: String? = null
        var address: String? = null
        var img1: String? = null
        var img2: String? = null
        var img3: String? = null
        var img4: String? = null
        var img5: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productTypeList = arrayListOfProductTypeDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ProductTypeList", "ProductTypeList", reader)
                }
                1 -> {
                    merchantName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                }
                2 -> {
                    merchantEnName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("MerchantEnName", "MerchantEnName", reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Description", "Description", reader)
                }
                4 -> {
                    // No null check here: an explicit null and an absent key both leave
                    // soldServiceURL null.
                    soldServiceURL = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Email", "Email", reader)
                }
                6 -> {
                    areaID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("AreaID", "AreaID", reader)
                }
                7 -> {
                    address = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Address", "Address", reader)
                }
                8 -> {
                    // Img1 through Img5 follow the same optional rule as SoldServiceURL.
                    img1 = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    img2 = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    img3 = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    img4 = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    img5 = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    // RtnCode must be a JSON number when present; null is rejected like the
                    // required strings.
                    rtnCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }
                14 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming the key, so the name must be skipped
                    // before its value. Unknown keys such as an extra "Phone" are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must match the constructor order, which differs from the
        // options order only in leaving out RtnCode and RtnMsg.
        return ResGetCommercialProductInfo(
            productTypeList
                ?: throw Util.missingProperty("ProductTypeList", "ProductTypeList", reader),
            merchantName ?: throw Util.missingProperty("MerchantName", "MerchantName", reader),
            merchantEnName ?: throw Util.missingProperty("MerchantEnName", "MerchantEnName", reader),
            description ?: throw Util.missingProperty("Description", "Description", reader),
            soldServiceURL,
            email ?: throw Util.missingProperty("Email", "Email", reader),
            areaID ?: throw Util.missingProperty("AreaID", "AreaID", reader),
            address ?: throw Util.missingProperty("Address", "Address", reader),
            img1,
            img2,
            img3,
            img4,
            img5
        ).apply {
            // When a key was absent, the local is null and the property keeps whatever value the
            // object was created with.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, resGetCommercialProductInfo: ResGetCommercialProductInfo?) {
        JniLib1708582744.cV(this, writer, resGetCommercialProductInfo, 1557)
    }

    /**
     * The returned object is cast to String, so any other type throws ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1558) as String
}

/*
 * Turns a JSON object with ProductTypeList, RtnCode and RtnMsg keys into a
 * ResMerchantProductTypeList. fromJson walks the object key by key and hands each known value to
 * the matching field adapter, which is built once in the constructor; it skips any other key along
 * with its value. ProductTypeList goes to the constructor and must be present, while RtnCode and
 * RtnMsg are optional and are set on the built object afterwards.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.field.ProductType
import java.util.ArrayList

class ResMerchantProductTypeListJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResMerchantProductTypeList>() {
    /**
     * The order here is the index selectName returns, and it must match the cases in fromJson: 0
     * is ProductTypeList, 1 is RtnCode and 2 is RtnMsg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ProductTypeList",
        "RtnCode",
        "RtnMsg"
    )
    private val arrayListOfProductTypeAdapter: JsonAdapter<ArrayList<ProductType>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java, ProductType::class.java
            ), emptySet(), "ProductTypeList"
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "RtnCode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "RtnMsg"
    )

    override fun fromJson(reader: JsonReader): ResMerchantProductTypeList {
        reader.beginObject()
        // These locals start as null, so after the loop a null means the key never appeared; a
        // repeated key overwrites the earlier value.
        var productTypeList: ArrayList<ProductType>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productTypeList = arrayListOfProductTypeAdapter.fromJson(reader)
                    // A list that is present but null is rejected here, apart from a list that is
                    // absent, which is caught after the loop.
                    if (productTypeList == null) {
                        throw Util.unexpectedNull(
                            "ProductTypeList",
                            "ProductTypeList", reader
                        )
                    }
                }

                1 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }

                2 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: ResMerchantProductTypeList?
        if (productTypeList == null) {
            throw Util.missingProperty("ProductTypeList", "ProductTypeList", reader)
        } else {
            result = ResMerchantProductTypeList(productTypeList)
            // An absent RtnCode or RtnMsg leaves whatever value the new object already holds; for
            // example {"ProductTypeList":[]} gives an empty list with rtnCode untouched.
            result.rtnCode = rtnCode ?: result.rtnCode
            result.rtnMsg = rtnMsg ?: result.rtnMsg
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResMerchantProductTypeList?) {
        JniLib1708582744.cV(this, writer, value_, 1685)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1686) as String
}

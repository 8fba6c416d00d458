package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqSetCommercialProductTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSetCommercialProductType>() {
    /**
     * Each name's index here is the branch number in fromJson, so reordering or inserting names
     * shifts every mapping. For example, "OS" at index 12 reaches the nullableIntAdapter branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProductTypeList",
            "MerchantName",
            "MerchantEnName",
            "Description",
            "SoldServiceURL",
            "Email",
            "AreaID",
            "Address",
            "AppName",
            "DeviceInfo",
            "IsSimulator",
            "Language",
            "OS",
            "OSVersion",
            "SessionID",
            "Timestamp",
            "UUID",
            "Vers")

    private val arrayListOfProductTypeDataAdapter: JsonAdapter<ArrayList<ProductTypeData>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ProductTypeData::class.java), emptySet(), "ProductTypeList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "MerchantName")

    /**
     * Int adapter: a JSON null or a missing value is never returned as 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")

    /**
     * javaObjectType yields the boxed Integer adapter, which can return null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqSetCommercialProductType? {
        reader.beginObject()
        var arrayListOfProductTypeDataValue: ArrayList<ProductTypeData>? = null
        var stringValue: String? = null
        var stringValue1: String? = null
        var stringValue2: String? = null
        var stringValue3: String? = null
        var stringValue4: String? = null
        var stringValue5: String? = null
        var stringValue6: String? = null
        var stringValue7: String? = null
        var stringValue8: String? = null
        var intValue: Int? = null
        var stringValue9: String? = null
        var intValue1: Int? = null
        // stringValue13 holds "Vers" (index 17), despite being declared among the earlier fields.
        var stringValue13: String? = null
        var nullableStringValue: String? = null
        var stringValue10: String? = null
        var stringValue11: String? = null
        var stringValue12: String? = null
        // These are set to 1 when "SessionID" (i) or "OS" (i2) appears at all, even with a null
        // value.
        var i = 0
        var i2 = 0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key is read again and the last occurrence wins.
                    arrayListOfProductTypeDataValue = this.arrayListOfProductTypeDataAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field throws here, which is separate
                    // from the missing-property error raised after the loop.
                    if (arrayListOfProductTypeDataValue == null) {
                        throw Util.unexpectedNull("ProductTypeList",
                                "ProductTypeList",
                                reader)
                    }
                }

                1 -> {
                    stringValue = this.stringAdapter.fromJson(reader)
                    if (stringValue == null) {
                        throw Util.unexpectedNull("MerchantName",
                                "MerchantName",
                                reader)
                    }
                }

                2 -> {
                    stringValue1 = this.stringAdapter.fromJson(reader)
                    if (stringValue1 == null) {
                        throw Util.unexpectedNull("MerchantEnName",
                                "MerchantEnName",
                                reader)
                    }
                }

                3 -> {
                    stringValue2 = this.stringAdapter.fromJson(reader)
                    if (stringValue2 == null) {
                        throw Util.unexpectedNull("Description",
                                "Description",
                                reader)
                    }
                }

                4 -> {
                    stringValue3 = this.stringAdapter.fromJson(reader)
                    if (stringValue3 == null) {
                        throw Util.unexpectedNull("SoldServiceURL",
                                "SoldServiceURL",
                                reader)
                    }
                }

                5 -> {
                    stringValue4 = this.stringAdapter.fromJson(reader)
                    if (stringValue4 == null) {
                        throw Util.unexpectedNull("Email",
                                "Email",
                                reader)
                    }
                }

                6 -> {
                    stringValue5 = this.stringAdapter.fromJson(reader)
                    if (stringValue5 == null) {
                        throw Util.unexpectedNull("AreaID",
                                "AreaID",
                                reader)
                    }
                }

                7 -> {
                    stringValue6 = this.stringAdapter.fromJson(reader)
                    if (stringValue6 == null) {
                        throw Util.unexpectedNull("Address",
                                "Address",
                                reader)
                    }
                }

                8 -> {
                    stringValue7 = this.stringAdapter.fromJson(reader)
                    if (stringValue7 == null) {
                        throw Util.unexpectedNull("AppName",
                                "AppName",
                                reader)
                    }
                }

                9 -> {
                    stringValue8 = this.stringAdapter.fromJson(reader)
                    if (stringValue8 == null) {
                        throw Util.unexpectedNull("DeviceInfo",
                                "DeviceInfo",
                                reader)
                    }
                }

                // IsSimulator uses the non-null Int adapter, so a JSON null throws rather than
                // clearing the field.
                10 -> {
                    intValue = this.intAdapter.fromJson(reader)
                    if (intValue == null) {
                        throw Util.unexpectedNull("IsSimulator",
                                "IsSimulator",
                                reader)
                    }
                }

                11 -> {
                    stringValue9 = this.stringAdapter.fromJson(reader)
                    if (stringValue9 == null) {
                        throw Util.unexpectedNull("Language",
                                "Language",
                                reader)
                    }
                }

                // OS uses a nullable adapter and never throws on null.
                12 -> {
                    intValue1 = this.nullableIntAdapter.fromJson(reader)
                    i2 = 1
                }

                13 -> {
                    stringValue10 = this.stringAdapter.fromJson(reader)
                    if (stringValue10 == null) {
                        throw Util.unexpectedNull("OSVersion",
                                "OSVersion",
                                reader)
                    }
                }

                // SessionID also uses a nullable adapter, so null is accepted as a value.
                14 -> {
                    nullableStringValue = this.nullableStringAdapter.fromJson(reader)
                    i = 1
                }

                15 -> {
                    stringValue11 = this.stringAdapter.fromJson(reader)
                    if (stringValue11 == null) {
                        throw Util.unexpectedNull("Timestamp",
                                "Timestamp",
                                reader)
                    }
                }

                16 -> {
                    stringValue12 = this.stringAdapter.fromJson(reader)
                    if (stringValue12 == null) {
                        throw Util.unexpectedNull("UUID",
                                "UUID",
                                reader)
                    }
                }

                17 -> {
                    stringValue13 = this.stringAdapter.fromJson(reader)
                    if (stringValue13 == null) {
                        throw Util.unexpectedNull("Vers",
                                "Vers",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // The missing-field checks run after endObject, in this order, so only the first absent
        // required name is reported. Fields read with the non-null adapters but not in the
        // constructor may be missing without error.
        if (arrayListOfProductTypeDataValue == null) {
            throw Util.missingProperty("ProductTypeList",
                    "ProductTypeList",
                    reader)
        }
        if (stringValue == null) {
            throw Util.missingProperty("MerchantName",
                    "MerchantName",
                    reader)
        }
        if (stringValue1 == null) {
            throw Util.missingProperty("MerchantEnName",
                    "MerchantEnName",
                    reader)
        }
        if (stringValue2 == null) {
            throw Util.missingProperty("Description",
                    "Description",
                    reader)
        }
        if (stringValue3 == null) {
            throw Util.missingProperty("SoldServiceURL",
                    "SoldServiceURL",
                    reader)
        }
        if (stringValue4 == null) {
            throw Util.missingProperty("Email",
                    "Email",
                    reader)
        }
        if (stringValue5 == null) {
            throw Util.missingProperty("AreaID",
                    "AreaID",
                    reader)
        }
        if (stringValue6 == null) {
            throw Util.missingProperty("Address",
                    "Address",
                    reader)
        }
        // Only these eight fields are constructor arguments. The fields assigned after it keep
        // their initial values unless the JSON supplied them.
        val response = ReqSetCommercialProductType(arrayListOfProductTypeDataValue,
                stringValue,
                stringValue1,
                stringValue2,
                stringValue3,
                stringValue4,
                stringValue5,
                stringValue6)
        // "?:" keeps the default when the key was absent. A JSON null cannot reach here, because
        // the loop already threw for it.
        response.AppName = stringValue7 ?: response.AppName
        response.DeviceInfo = stringValue8 ?: response.DeviceInfo
        response.IsSimulator = intValue ?: response.IsSimulator
        response.Language = stringValue9 ?: response.Language
        // A flag is used instead of a null check because an explicit JSON null must clear OS,
        // while an absent key must keep the constructor's value.
        if (i2 != 0) {
            response.OS = intValue1
        }
        response.OSVersion = stringValue10 ?: response.OSVersion
        // SessionID follows the same rule: an explicit null overwrites it, and a missing key
        // leaves the default in place.
        if (i != 0) {
            response.SessionID = nullableStringValue
        }
        response.Timestamp = stringValue11 ?: response.Timestamp
        response.UUID = stringValue12 ?: response.UUID
        response.Vers = stringValue13 ?: response.Vers
        return response
    }

    override fun toJson(writer: JsonWriter, value: ReqSetCommercialProductType?) {
        JniLib1708582744.cV(this, writer, value, 1292)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1293) as String
}

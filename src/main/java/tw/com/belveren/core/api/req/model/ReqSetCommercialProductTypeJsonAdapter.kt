/*
 * Decodes a JSON object into a ReqSetCommercialProductType using Moshi. fromJson matches each key
 * against a fixed list of names, reads the value with the adapter for that key's type, and keeps
 * it in a local variable. After the object closes, it checks that the eight constructor values
 * were found and builds the object from them. The remaining ten values are then copied onto the
 * new object's mutable properties. Encoding and toString are each a single external call and use
 * none of the adapters or names declared here.
 */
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
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it: "Email" is 5, "OS" is 12 and "Vers" is 17. Reordering this list
     * without renumbering those branches would put values into the wrong variables.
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

    /**
     * The list adapter is looked up for the parameterized type ArrayList<ProductTypeData>, so each
     * element is decoded by whatever adapter Moshi has for ProductTypeData.
     */
    private val arrayListOfProductTypeDataAdapter: JsonAdapter<ArrayList<ProductTypeData>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ProductTypeData::class.java), emptySet(), "ProductTypeList")

    /**
     * Eleven string keys share this one adapter, and fromJson rejects any null it returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "MerchantName")

    /**
     * Used only for IsSimulator. A null result is rejected in fromJson, even though the property
     * is optional.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can come back as null for OS
     * instead of being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    /**
     * This is looked up the same way as stringAdapter. It differs only in that fromJson keeps its
     * null result for SessionID rather than throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Each local variable stays null until its key is read. Any malformed value, or an explicit
     * null for a non-nullable key, throws before the object is built.
     */
    override fun fromJson(reader: JsonReader): ReqSetCommercialProductType? {
        reader.beginObject()
        var productTypeList: ArrayList<ProductTypeData>? = null
        var merchantName: String? = null
        var merchantEnName: String? = null
        var description: String? = null
        var soldServiceURL: String? = null
        var email: String? = null
        var areaID: String? = null
        var address: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // vers holds "Vers" (index 17), despite being declared among the earlier fields.
        var vers: String? = null
        var sessionID: String? = null
        var osVersion: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        // These are set to 1 when "SessionID" (sessionIDSet) or "OS" (osSet) appears at all, even
        // with a null value.
        var sessionIDSet = 0
        var osSet = 0
        // If a key appears twice, the later value overwrites the earlier one. Because the when
        // checks indices, not key order, the keys may come in any order.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Giving an explicit null for a required key fails here with unexpectedNull. This
                // is different from leaving the key out, which fails later with missingProperty.
                0 -> {
                    productTypeList = this.arrayListOfProductTypeDataAdapter.fromJson(reader)
                    if (productTypeList == null) {
                        throw Util.unexpectedNull("ProductTypeList",
                                "ProductTypeList",
                                reader)
                    }
                }

                1 -> {
                    merchantName = this.stringAdapter.fromJson(reader)
                    if (merchantName == null) {
                        throw Util.unexpectedNull("MerchantName",
                                "MerchantName",
                                reader)
                    }
                }

                2 -> {
                    merchantEnName = this.stringAdapter.fromJson(reader)
                    if (merchantEnName == null) {
                        throw Util.unexpectedNull("MerchantEnName",
                                "MerchantEnName",
                                reader)
                    }
                }

                3 -> {
                    description = this.stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("Description",
                                "Description",
                                reader)
                    }
                }

                4 -> {
                    soldServiceURL = this.stringAdapter.fromJson(reader)
                    if (soldServiceURL == null) {
                        throw Util.unexpectedNull("SoldServiceURL",
                                "SoldServiceURL",
                                reader)
                    }
                }

                5 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("Email",
                                "Email",
                                reader)
                    }
                }

                6 -> {
                    areaID = this.stringAdapter.fromJson(reader)
                    if (areaID == null) {
                        throw Util.unexpectedNull("AreaID",
                                "AreaID",
                                reader)
                    }
                }

                7 -> {
                    address = this.stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("Address",
                                "Address",
                                reader)
                    }
                }

                8 -> {
                    appName = this.stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName",
                                "AppName",
                                reader)
                    }
                }

                9 -> {
                    deviceInfo = this.stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo",
                                "DeviceInfo",
                                reader)
                    }
                }

                // Explicit null is rejected here, but leaving "IsSimulator" out is allowed, and
                // then the object keeps its constructed value.
                10 -> {
                    isSimulator = this.intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator",
                                "IsSimulator",
                                reader)
                    }
                }

                11 -> {
                    language = this.stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language",
                                "Language",
                                reader)
                    }
                }

                // No null check here. Both the value and the fact that the key appeared are
                // recorded, so {"OS":null} can later clear the property.
                12 -> {
                    os = this.nullableIntAdapter.fromJson(reader)
                    osSet = 1
                }

                13 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion",
                                "OSVersion",
                                reader)
                    }
                }

                // SessionID follows the same presence rule as OS: a JSON null is kept and is
                // marked as present.
                14 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionIDSet = 1
                }

                15 -> {
                    timestamp = this.stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp",
                                "Timestamp",
                                reader)
                    }
                }

                16 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID",
                                "UUID",
                                reader)
                    }
                }

                17 -> {
                    vers = this.stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers",
                                "Vers",
                                reader)
                    }
                }
            }
        }
        // Only indices 0 to 7 are required. For example, an object that has all eight but lacks
        // "Address" fails below on Address, and the keys from "AppName" to "Vers" may all be
        // absent.
        reader.endObject()
        if (productTypeList == null) {
            throw Util.missingProperty("ProductTypeList",
                    "ProductTypeList",
                    reader)
        }
        if (merchantName == null) {
            throw Util.missingProperty("MerchantName",
                    "MerchantName",
                    reader)
        }
        if (merchantEnName == null) {
            throw Util.missingProperty("MerchantEnName",
                    "MerchantEnName",
                    reader)
        }
        if (description == null) {
            throw Util.missingProperty("Description",
                    "Description",
                    reader)
        }
        if (soldServiceURL == null) {
            throw Util.missingProperty("SoldServiceURL",
                    "SoldServiceURL",
                    reader)
        }
        if (email == null) {
            throw Util.missingProperty("Email",
                    "Email",
                    reader)
        }
        if (areaID == null) {
            throw Util.missingProperty("AreaID",
                    "AreaID",
                    reader)
        }
        if (address == null) {
            throw Util.missingProperty("Address",
                    "Address",
                    reader)
        }
        // The constructor takes only the eight required values, in the same order as the first
        // eight entries in options.
        val response = ReqSetCommercialProductType(productTypeList,
                merchantName,
                merchantEnName,
                description,
                soldServiceURL,
                email,
                areaID,
                address)
        // The Elvis fallback writes back the current value when the key was absent. So
        // {"AppName":"x"} changes AppName, and leaving it out keeps whatever the object already
        // had.
        response.AppName = appName ?: response.AppName
        response.DeviceInfo = deviceInfo ?: response.DeviceInfo
        response.IsSimulator = isSimulator ?: response.IsSimulator
        response.Language = language ?: response.Language
        // OS and SessionID check a flag instead of using the Elvis operator, so that an explicit
        // JSON null overwrites the property with null. An absent key leaves the property alone.
        if (osSet != 0) {
            response.OS = os
        }
        response.OSVersion = osVersion ?: response.OSVersion
        if (sessionIDSet != 0) {
            response.SessionID = sessionID
        }
        response.Timestamp = timestamp ?: response.Timestamp
        response.UUID = uuid ?: response.UUID
        response.Vers = vers ?: response.Vers
        return response
    }

    /**
     * Output is produced entirely by this single call. None of the options or adapters above are
     * used for writing.
     */
    override fun toJson(writer: JsonWriter, value: ReqSetCommercialProductType?) {
        JniLib1708582744.cV(this, writer, value, 1292)
    }

    /**
     * The text comes from the same external call path, cast to String.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1293) as String
}

/*
 * Decodes a JSON object into a ForeignerInfo, in which UniformType is the only required field. The
 * eight names are matched by index into locals, and unknown keys are skipped. After the object
 * closes, the missing-field check runs and the object is built. Null or absent string fields
 * simply stay null. Serialization and toString go through JniLib1708582744.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForeignerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ForeignerInfo>() {
    /**
     * Order matters here, because selectName returns an index into this list and the when branches
     * 0 to 7 depend on it. Adding or reordering names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "UniformType",
        "NationalityID",
        "UniformID",
        "CName",
        "BirthDay",
        "UniformExpireDate",
        "UniformIssueDate",
        "UniformNumber"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "UniformType")
    /**
     * This one adapter is reused for all seven optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "NationalityID")

    override fun fromJson(reader: JsonReader): ForeignerInfo {
        reader.beginObject()

        var uniformType: Int? = null
        var nationalityID: String? = null
        var uniformID: String? = null
        var cName: String? = null
        var birthDay: String? = null
        var uniformExpireDate: String? = null
        var uniformIssueDate: String? = null
        var uniformNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for UniformType throws unexpectedNull here, while the string fields
                // below accept null.
                0 -> uniformType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformType", "UniformType", reader)
                1 -> nationalityID = nullableStringAdapter.fromJson(reader)
                2 -> uniformID = nullableStringAdapter.fromJson(reader)
                3 -> cName = nullableStringAdapter.fromJson(reader)
                4 -> birthDay = nullableStringAdapter.fromJson(reader)
                5 -> uniformExpireDate = nullableStringAdapter.fromJson(reader)
                6 -> uniformIssueDate = nullableStringAdapter.fromJson(reader)
                7 -> uniformNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"NationalityID":"X"} throws missingProperty for UniformType, while
        // {"UniformType":1} yields an object whose seven string fields are all null.
        return ForeignerInfo(
            UniformType = uniformType ?: throw Util.missingProperty("UniformType", "UniformType", reader),
            NationalityID = nationalityID,
            UniformID = uniformID,
            CName = cName,
            BirthDay = birthDay,
            UniformExpireDate = uniformExpireDate,
            UniformIssueDate = uniformIssueDate,
            UniformNumber = uniformNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: ForeignerInfo?) {
        JniLib1708582744.cV(this, writer, value, 1360)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1361) as String
    }
}

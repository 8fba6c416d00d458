/*
 * Reads a JSON object into a MemberInfo. Each of its seven keys is looked up in a fixed option
 * table and decoded through one shared nullable String adapter. Any key may be absent or null, and
 * the result then holds null for that field. Keys that are not in the table are skipped. Writing
 * and toString are handed to JniLib1708582744 rather than done here.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [MemberInfo].
 */
class MemberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberInfo>() {

    /**
     * The position of each key here is the number that the when in fromJson switches on, so
     * reordering or inserting a key means renumbering those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "NationalityID",
        "Idno",
        "CName",
        "BirthDay",
        "IssueDate",
        "IssueLoc",
        "IssueType"
    )

    /**
     * This is Moshi's nullable String adapter, reused for all seven keys; the name argument only
     * labels the field in error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "NationalityID")

    override fun fromJson(reader: JsonReader): MemberInfo {
        // ==================== 1. 準備容器 ====================
        var nationalityID: String? = null
        var idno: String? = null
        var cName: String? = null
        var birthDay: String? = null
        var issueDate: String? = null
        var issueLoc: String? = null
        var issueType: String? = null

        // ==================== 2. 開始解析 ====================
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index or -1. On -1 the name has not been read yet, so
            // skipName and then skipValue drop the whole pair, for example an extra "Phone" key. A
            // repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nationalityID = nullableStringAdapter.fromJson(reader)
                1 -> idno = nullableStringAdapter.fromJson(reader)
                2 -> cName = nullableStringAdapter.fromJson(reader)
                3 -> birthDay = nullableStringAdapter.fromJson(reader)
                4 -> issueDate = nullableStringAdapter.fromJson(reader)
                5 -> issueLoc = nullableStringAdapter.fromJson(reader)
                6 -> issueType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // ==================== 3. 建立物件 ====================
        return MemberInfo(
            nationalityID,
            idno,
            cName,
            birthDay,
            issueDate,
            issueLoc,
            issueType
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberInfo?) {
        JniLib1708582744.cV(this, writer, value, 1371)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1372) as String
    }
}

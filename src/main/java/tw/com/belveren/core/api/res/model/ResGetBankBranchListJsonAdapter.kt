/*
 * Parses a bank branch list response from JSON with Moshi. fromJson walks the object's keys,
 * matches each one against options by position, and passes its value to an adapter built once in
 * the constructor. BranchList is required and becomes the constructor argument. RtnCode and RtnMsg
 * are optional and are copied onto the built object afterwards.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResGetBankBranchListJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetBankBranchList>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson: BranchList is 0, RtnCode is 1 and RtnMsg is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BranchList", "RtnCode", "RtnMsg")

    private val arrayListOfBranchListAdapter = moshi.adapter<ArrayList<BranchList>>(
        Types.newParameterizedType(
            ArrayList::class.java,
            BranchList::class.java
        ), emptySet(), "BranchList"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "RtnCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetBankBranchList {
        reader.beginObject()
        var branchList: ArrayList<BranchList>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        while (reader.hasNext()) {
            // A known key holding an explicit JSON null fails at once. If a key appears twice, the
            // later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    branchList = arrayListOfBranchListAdapter.fromJson(reader)
                    if (branchList == null) {
                        throw Util.unexpectedNull("BranchList", "BranchList", reader)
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
                // Unknown name, skip it.
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested content included, so the next hasNext sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs only after the whole object is read, so an object without BranchList
        // throws missingProperty even if every other key parsed.
        if (branchList == null) {
            throw Util.missingProperty("BranchList", "BranchList", reader)
        }

        val responseModel = ResGetBankBranchList(branchList)

        // For an absent key the object keeps the value it already holds, so {"BranchList": []}
        // gives an empty list and leaves rtnCode and rtnMsg as they were.
        responseModel.rtnCode = rtnCode ?: responseModel.rtnCode
        responseModel.rtnMsg = rtnMsg ?: responseModel.rtnMsg

        return responseModel
    }

    override fun toJson(writer: JsonWriter, value_: ResGetBankBranchList?) {
        JniLib1708582744.cV(this, writer, value_, 1530)
    }

    public override fun toString(): String {
        return JniLib1708582744.cL(this, 1531) as String
    }
}

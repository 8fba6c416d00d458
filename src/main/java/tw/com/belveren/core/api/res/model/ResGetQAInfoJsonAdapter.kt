/*
 * Reads a JSON object into ResGetQAInfo. Each key is matched against a fixed name table, and its
 * value is parsed by a typed Moshi adapter held in a field. The results collect in locals until
 * the object closes, and only then is the instance built. QuestionList is required, while RtnCode
 * and RtnMsg are optional and replace the instance's own values only when present. Writing and
 * string conversion are handed to external calls.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResGetQAInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetQAInfo>() {
    /**
     * selectName returns the index of the key in this table, so this order fixes the when
     * branches; for example, the key RtnMsg yields 2 and an unlisted key yields -1.
     */
    private val options = JsonReader.Options.of("QuestionList", "RtnCode", "RtnMsg")
    private val arrayListOfQuestionAdapter = moshi.adapter<ArrayList<Question>>(Types.newParameterizedType(ArrayList::class.java, Question::class.java), emptySet(), "QuestionList")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetQAInfo {
        reader.beginObject()
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        var questionList: ArrayList<Question>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questionList = arrayListOfQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("QuestionList", "QuestionList", reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is present but null has already thrown in the loop. A key that never appeared
        // fails here, after the whole object was consumed.
        return ResGetQAInfo(questionList ?: throw Util.missingProperty("QuestionList", "QuestionList", reader)).apply {
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResGetQAInfo?) {
        JniLib1708582744.cV(this, writer, value_, 1608)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1609) as kotlin.String
}

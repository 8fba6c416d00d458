/*
 * Builds a QAInfo from a JSON object. QuestionID, Answer and QuestionList are read through their
 * own delegate adapters into nullable locals, and the object is constructed once the closing brace
 * is reached. Only QuestionID is required, and any other member is skipped. Writing and toString
 * are passed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.Question
import java.util.ArrayList

class QAInfoJsonAdapter(moshi: Moshi) : JsonAdapter<QAInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("QuestionID", "Answer",
      "QuestionList")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "QuestionID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Answer")

  /**
   * The parameterized type passes the Question element type to the Moshi lookup along with
   * ArrayList.
   */
  private val nullableArrayListOfQuestionAdapter: JsonAdapter<ArrayList<Question>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Question::class.java),
      emptySet(), "QuestionList")

  override fun fromJson(reader: JsonReader): QAInfo {
    // It stays null until it is read, so an absent QuestionID reaches missingProperty below
    // instead of defaulting to 0.
    var questionID: Long? = null
    var answer: String? = null
    var questionList: ArrayList<Question>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull at once.
        0 -> questionID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("QuestionID",
            "QuestionID", reader)
        1 -> answer = nullableStringAdapter.fromJson(reader)
        // A null or absent QuestionList stays null, while an empty array is kept as whatever list
        // the delegate returns.
        2 -> questionList = nullableArrayListOfQuestionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"QuestionID":5} yields QAInfo(5, null, null), and an object without QuestionID
    // throws missingProperty.
    return QAInfo(
        questionID ?: throw Util.missingProperty("QuestionID", "QuestionID", reader),
        answer,
        questionList
    )
  }

  override fun toJson(writer: JsonWriter, value_: QAInfo?) {
    // Writing is delegated to cV with this adapter, the writer, the value and the constant 1766.
    return JniLib1708582744.cV(this, writer, value_, 1766)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 1767) as String
}

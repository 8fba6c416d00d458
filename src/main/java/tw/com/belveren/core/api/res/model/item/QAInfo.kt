/*
 * Serializable model pairing a required QuestionID with an optional Answer and an optional list of
 * Question items.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.Question
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class QAInfo(
    var QuestionID: Long,
    var Answer: String?,
    var QuestionList: ArrayList<Question>?
) : Serializable

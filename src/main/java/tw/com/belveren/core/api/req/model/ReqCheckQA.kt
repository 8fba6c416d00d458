/*
 * Request carrying an Answer for one QuestionID under an Idno, plus a question list defaulting to
 * empty.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.Question

@JsonClass(generateAdapter = true)
data class ReqCheckQA(
    var Idno: String
    , var QuestionID: Long
    , var Answer: String
    , var QuestionList: ArrayList<Question> = ArrayList()
) : BaseRequest()

/*
 * Extends BaseRequest with a defaulted email, question ID, answer and question list for Moshi JSON
 * mapping.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.Question

@JsonClass(generateAdapter = true)
open class BaseAuthRequest(
    var Email: String = "",
    var QuestionID: Long = 0L,
    var Answer: String = "",
    var QuestionList: ArrayList<Question> = arrayListOf()
) : BaseRequest()

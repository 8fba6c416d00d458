package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetQAInfoJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetQAInfo(
    var questionList: ArrayList<Question>? = null
) : BaseResponse()

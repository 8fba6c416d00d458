/*
 * Builds member search requests from a search type and a keyword list. The two factories each wrap
 * at most one keyword and differ only in the SearchType they set.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqSearchMemberByInput(
    var SearchType: Int,
    var Keywords: ArrayList<String>
) : BaseRequest() {

    companion object {
        // SearchType 1: search by member id
        fun getReqSearchMemberByInputMid(keyword: String): ReqSearchMemberByInput {
            val keys = ArrayList<String>()
            // An empty keyword gives an empty Keywords list, not a list holding an empty string.
            if (keyword.isNotEmpty()) {
                keys.add(keyword)
            }
            return ReqSearchMemberByInput(1, keys)
        }

        // SearchType 2: search by phone number
        fun getReqSearchMemberByInputPhone(keyword: String): ReqSearchMemberByInput {
            val keys = ArrayList<String>()
            if (keyword.isNotEmpty()) {
                keys.add(keyword)
            }
            return ReqSearchMemberByInput(2, keys)
        }
    }
}

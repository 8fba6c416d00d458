/*
 * A serializable question with an ID and description, plus a shared NOT_SET instance with ID 0.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Question(
    var ID: Long,
    var Desc: String
) : Serializable {
    companion object {
        val NOT_SET = Question(0, "")
    }
}

/*
 * Bank code and name; isMaintain is declared in the body, so data-class equals ignores it.
 */
package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BankInfo(
        var code: String,
        var name: String
) : Serializable {

    var isMaintain: Boolean = false

}

/*
 * Carries three required strings, mapped by Moshi and Java-serializable through Serializable.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class LegalRepData(
    var LegalRepType: String,
    var LegalRepName: String,
    var LegalRepPhone: String
) : Serializable

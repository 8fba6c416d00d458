/*
 * Holds the result of a web redirect lookup: an external-browser flag that defaults to 0 and a
 * target URL that may be null.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WebRedirectResult(
    val ExternalBrowser: Int = 0,
    val RedirectUrl: String?
) : Serializable

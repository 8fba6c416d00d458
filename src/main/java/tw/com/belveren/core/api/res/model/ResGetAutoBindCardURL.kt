/*
 * Response model with BankCode and URL strings, and two named return-code constants in its
 * companion.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResGetAutoBindCardURL constructor(
        var BankCode: String,
        var URL : String
): BaseResponse() {
    companion object {
        const val RtnCodeCreditCardBindExceedUpperLimit = 10101454
        const val RtnCodeCreditCardBindExceedUpperLimitDeleteCard = 10103721
    }
}

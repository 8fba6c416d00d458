/*
 * Holds one bound credit card record from a JSON response. Only CardID is required; every other
 * field may be null or absent.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BindCreditCard(
    var PayID: String?,
    var CardID: String,
    var CardType:String?,
    var Alias:String?,
    var BankName:String?,
    var BankShortName:String?,
    var Card4No:String?,
    var IsExpired:Boolean?,
    var AuthExpireDateYY:String?,
    var AuthExpireDateMM:String?
) : Serializable {

}

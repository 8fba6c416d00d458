/*
 * Adds front and back ID card images, their ids and the parsed card details to the shared autofill
 * info.
 */
package tw.com.belveren.core.register.data

import java.io.Serializable

import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.util.idcard.IDCardType
import tw.com.belveren.core.util.idcard.TaiwanIDCard

class OCRImageAutofillInfo(authIdentityType: AuthIdentityType) :
    AuthAutofillInfo(authIdentityType), Serializable {
    /**
     * Image bytes stay null until set, while the matching id starts as an empty string.
     */
    var frontImgData: ByteArray? = null
    var frontImgID: String = ""

    var reverseImgData: ByteArray? = null
    var reverseImgID: String = ""

    /**
     * Starts as a new TaiwanIDCard, so it is non-null from construction.
     */
    var taiwanIDCard: TaiwanIDCard = TaiwanIDCard()

    /**
     * True only when the card's type is IDCardType.NEW_NO_IMAGE.
     */
    val isNoIDCardImg: Boolean
        get() = taiwanIDCard?.idCardType == IDCardType.NEW_NO_IMAGE
}

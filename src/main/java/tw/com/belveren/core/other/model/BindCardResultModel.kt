/*
 * Holds the card-binding result, which stays null until a caller sets it.
 */
package tw.com.belveren.core.other.model

import tw.com.belveren.core.other.BindCardResultData

class BindCardResultModel {
    var bindCardResultData: BindCardResultData? = null
}

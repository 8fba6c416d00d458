/*
 * Holds a TaiwanIDCard, null until set, together with a check flag.
 */
package tw.com.belveren.core.register

import tw.com.belveren.core.util.idcard.TaiwanIDCard

class IdentityCardInfo {
    var taiwanIDCard: TaiwanIDCard? = null
    var check = false
}

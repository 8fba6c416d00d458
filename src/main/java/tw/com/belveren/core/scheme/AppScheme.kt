/*
 * Holds one parsed launch scheme: its type plus either a single data payload or the status,
 * message, level-update flag and bank message of a completed authorization, with unset fields left
 * null.
 */
package tw.com.belveren.core.scheme

import com.appGuard.andJni.JniLib1708582744

class AppScheme(schemeType: AppSchemeType) {

    // The setter is implemented natively; the constructor writes the field directly
    var schemeType: AppSchemeType = schemeType
        set(schemeType) = JniLib1708582744.cV(this, schemeType, 4390)

    var data: String? = null

    var status: String? = null
    var message: String? = null
    var isLevelIDUpdate : String? = null
    var bankMessage : String? = null

    constructor(schemeType: AppSchemeType, data: String) : this(schemeType) {
        this.data = data
    }

    /**
     * Used for authorization results, so data stays null on this path.
     */
    constructor(schemeType: AppSchemeType, status: String, message: String, isLevelIDUpdate: String, bankMessage : String) : this(schemeType) {
        this.status = status
        this.message = message
        this.isLevelIDUpdate = isLevelIDUpdate
        this.bankMessage = bankMessage
    }
}

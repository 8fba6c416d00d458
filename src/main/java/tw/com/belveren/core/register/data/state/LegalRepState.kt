/*
 * Keeps the legal representative form's parent type and entered data.
 */
package tw.com.belveren.core.register.data.state

import java.io.Serializable

import tw.com.belveren.core.api.req.model.LegalRepData

class LegalRepState: Serializable {
    /**
     * Defaults to "1"; the representative data list stays null until set.
     */
    var parentType: String = "1"
    var legalRepData: List<LegalRepData>? = null
}

/*
 * Page state holding one lateinit AuthIdentityInfo, which must be set before it is read.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.register.AuthIdentityInfo

class LegalRepPageModel {

    lateinit var authIdentityInfo: AuthIdentityInfo

}

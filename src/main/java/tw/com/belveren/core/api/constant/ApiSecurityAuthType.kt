/*
 * Int codes for security auth types; the values jump from 4 to 9.
 */
package tw.com.belveren.core.api.constant

class ApiSecurityAuthType {
    companion object {
        const val Common = 0
        const val ChangeDevice = 1
        const val ChangeSessionId = 2
        const val Mature = 3 //成熟 security 階段需求值
        const val Strengthen = 4 //安全強化 security 階段需求值

        const val VerifyIdentity = 9
    }
}

/*
 * Lists the flows a pattern check can serve and maps each to the VerifySecurityType of the same
 * name. Only five types have one: SetSecurity, Mature and VerifyIdentity hold a null pattern in
 * VerifySecurityType, so they have no constant here.
 */
package tw.com.belveren.core.verify

enum class VerifySecurityPatternType {
    CommonLaunch {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.CommonLaunch
        }
    },
    Common {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.Common
        }
    },
    ChangeDevice {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.ChangeDevice
        }
    },
    Strengthen {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.Strengthen
        }
    },
    ChangeSessionId {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.ChangeSessionId
        }
    },
    ;

    abstract fun getVerifyType(): VerifySecurityType
}

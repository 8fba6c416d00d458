/*
 * Lists the flows a numeric-password check can serve and maps each back to its VerifySecurityType.
 * There is one constant per VerifySecurityType entry, and every entry holds a non-null numPwd, so
 * the mapping works both ways. For example, VerifySecurityType.Mature.numPwd is Mature, whose
 * getVerifyType() returns VerifySecurityType.Mature.
 */
package tw.com.belveren.core.verify

enum class VerifySecurityNumPwdType {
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
    SetSecurity {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.SetSecurity
        }
    },
    Mature {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.Mature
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
    VerifyIdentity {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.VerifyIdentity
        }
    },
    ;

    /**
     * Abstract, so each new constant must supply its own mapping.
     */
    abstract fun getVerifyType(): VerifySecurityType
}

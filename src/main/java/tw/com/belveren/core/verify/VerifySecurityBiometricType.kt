/*
 * Maps each biometric verification route to the VerifySecurityType of the same name. Each constant
 * overrides the abstract getVerifyType, so a new constant without its own override does not
 * compile.
 */
package tw.com.belveren.core.verify

/** 驗證安全密碼的途徑 */
enum class VerifySecurityBiometricType {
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

    ChangeSessionId {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.ChangeSessionId
        }
    },

    VerifyIdentity {
        override fun getVerifyType(): VerifySecurityType {
            return VerifySecurityType.VerifyIdentity
        }
    };

    abstract fun getVerifyType(): VerifySecurityType
}

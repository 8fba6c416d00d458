/*
 * Names each verification flow and records the method-specific variant that serves it. numPwd is
 * set for every flow, while biometric and pattern are null where the flow has no such variant. For
 * example, Mature has only a numeric-password variant, and VerifyIdentity has biometric and
 * numeric-password variants but no pattern.
 */
package tw.com.belveren.core.verify

enum class VerifySecurityType(val biometric: VerifySecurityBiometricType?, val numPwd: VerifySecurityNumPwdType, val pattern: VerifySecurityPatternType?) {
    CommonLaunch(VerifySecurityBiometricType.CommonLaunch, VerifySecurityNumPwdType.CommonLaunch, VerifySecurityPatternType.CommonLaunch),
    Common(VerifySecurityBiometricType.Common, VerifySecurityNumPwdType.Common, VerifySecurityPatternType.Common),
    ChangeDevice(null, VerifySecurityNumPwdType.ChangeDevice, VerifySecurityPatternType.ChangeDevice),
    SetSecurity(null, VerifySecurityNumPwdType.SetSecurity, null),
    Mature(null, VerifySecurityNumPwdType.Mature, null),
    Strengthen(null, VerifySecurityNumPwdType.Strengthen, VerifySecurityPatternType.Strengthen),
    ChangeSessionId(VerifySecurityBiometricType.ChangeSessionId, VerifySecurityNumPwdType.ChangeSessionId, VerifySecurityPatternType.ChangeSessionId),
    VerifyIdentity(VerifySecurityBiometricType.VerifyIdentity, VerifySecurityNumPwdType.VerifyIdentity, null),
}

/*
 * Distinguishes the full registration flow from the identity verification stage.
 */
package tw.com.belveren.core.register

enum class RegisterCompleteType {

    /**
     * 完整註冊流程
     */
    RegisterComplete,

    /**
     * 實名認證階段
     */
    AUTH_IDENTITY,
}

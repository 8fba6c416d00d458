/*
 * Enumerates the two post-verification actions, Default and CloseView.
 */
package tw.com.belveren.core.verify

enum class VerifySuccessAction {
    Default, CloseView
}

package tw.com.belveren.core.manager

/**
 * Codes do not follow declaration order: Success is 0, Cancel 1, Fail 2. LOGIN to LOGOUT report
 * what the host app's login-status callback reacts to.
 */
enum class CallbackStatus(val status: Int) {
    Fail(2),
    Success(0),
    Cancel(1),
    Unknown(999),
    LOGIN(3),
    VERIFY(4),
    DEEP_LINK(5),
    LOGOUT(6)
}

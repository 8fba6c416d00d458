package tw.com.belveren.core.manager

/**
 * Codes do not follow declaration order: Success is 0, Cancel 1, Fail 2.
 */
enum class CallbackStatus(val status: Int) {
    Fail(2),
    Success(0),
    Cancel(1),
    Unknown(999)
}

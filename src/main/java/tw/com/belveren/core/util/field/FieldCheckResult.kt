/*
 * Carries one check's outcome as read-only values.
 */
package tw.com.belveren.core.util.field

/**
 * The result of a field check: passed, or an error type with its message.
 */
class FieldCheckResult(val isOk: Boolean = true, val errorType: Int? = null, val message: String? = null) {
    /**
     * Always a failure, taking its message from the enum.
     */
    constructor(errorType: Int, errorTypeMsg: ErrorTypeMsg) : this(false, errorType, errorTypeMsg.message)

    /**
     * The same value as errorType, under another name.
     */
    val code: Int? get() = errorType
}

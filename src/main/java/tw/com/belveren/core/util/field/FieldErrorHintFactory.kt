/*
 * Turns an error type and a hint kind into a display string.
 */
package tw.com.belveren.core.util.field

/**
 * Error hints of the fields that report a hint kind with their error type.
 */
object FieldErrorHintFactory {
    const val ErrorHint_SpecificNumber = 1

    /**
     * Hint 1 with type 3 gives "Format is wrong (3)"; any other hint gives "Input is wrong (3)".
     */
    fun getErrorString(errorType: Int, errorHint: Int): String = when (errorHint) {
        ErrorHint_SpecificNumber -> "Format is wrong ($errorType)"
        else -> "Input is wrong ($errorType)"
    }
}

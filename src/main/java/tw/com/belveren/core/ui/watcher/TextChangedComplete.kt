/*
 * A no-argument single-method callback, so Kotlin callers can pass a lambda.
 */
package tw.com.belveren.core.ui.watcher

/**
 * Told by BeforeAfterBlankTextWatcher when a deletion leaves a whole number of four-digit groups,
 * so the owner can take out the blank that separated them.
 */
fun interface TextChangedComplete {
    fun deleteBlank()
}

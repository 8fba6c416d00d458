/*
 * Pairs each error case with its text; UNKNOWN is the only case.
 */
package tw.com.belveren.core.api.res.model

/**
 * Messages of the checks on response models.
 */
enum class ErrorMessage(val message: String) {
    UNKNOWN("Unknown error")
}

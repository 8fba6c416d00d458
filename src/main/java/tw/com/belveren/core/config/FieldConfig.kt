/*
 * Maximum lengths for the identity-number and uniform-number input fields, both ten characters.
 */
package tw.com.belveren.core.config

class FieldConfig {
    companion object {
        const val IDENTITY_NUMBER_MAX_LENGTH = 10
        const val UNIFORM_NUMBER_MAX_LENGTH = 10
    }
}

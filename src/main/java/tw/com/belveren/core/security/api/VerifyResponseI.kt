/*
 * Returns whether sign is a valid signature of the given text bytes.
 */
package tw.com.belveren.core.security.api

import tw.com.belveren.core.api.header.model.KeyInfo

/**
 * Verifies a response signature.
 */
interface VerifyResponseI {
    fun verify(text: ByteArray, sign: String): Boolean
}

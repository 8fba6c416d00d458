/*
 * Returns the signature of the given bytes as a string.
 */
package tw.com.belveren.core.security.api

import tw.com.belveren.core.api.header.model.KeyInfo

/**
 * Signs request data.
 */
interface SignRequestI {
    fun sign(data: ByteArray): String
}

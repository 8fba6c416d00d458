/*
 * Turns a KeyInfo into the string form sent with a request.
 */
package tw.com.belveren.core.security.api

import tw.com.belveren.core.api.header.model.KeyInfo

/**
 * Encodes the request KeyInfo for the server.
 */
interface EncodeKeyInfoI {
    fun encodeKeyInfo(keyInfo: KeyInfo): String
}

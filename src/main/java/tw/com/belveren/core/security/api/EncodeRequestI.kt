/*
 * genReqEncodeKeyInfo produces the key information; encodeReq turns plain text into its encoded
 * string.
 */
package tw.com.belveren.core.security.api

import tw.com.belveren.core.api.header.model.KeyInfo

/**
 * Encodes request data with a per-request key.
 */
interface EncodeRequestI {
    fun genReqEncodeKeyInfo(): KeyInfo
    fun encodeReq(plainText: String): String
}

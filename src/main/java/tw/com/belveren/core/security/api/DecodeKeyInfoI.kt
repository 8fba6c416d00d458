/*
 * Turns the encoded KeyInfo string from a response into a KeyInfo.
 */
package tw.com.belveren.core.security.api

import tw.com.belveren.core.api.header.model.KeyInfo

/**
 * Decodes the response KeyInfo.
 */
interface DecodeKeyInfoI {
    fun decodeKeyInfo(encKeyInfo: String): KeyInfo
}

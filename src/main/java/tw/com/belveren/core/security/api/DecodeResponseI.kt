/*
 * decodeRes turns encoded response data into plain text, using the KeyInfo given to
 * setResDecodeKeyInfo.
 */
package tw.com.belveren.core.security.api

import tw.com.belveren.core.api.header.model.KeyInfo

/**
 * Decodes response data with the key of the response KeyInfo.
 */
interface DecodeResponseI {
    fun decodeRes(encData: String): String
    fun setResDecodeKeyInfo(keyInfo: KeyInfo)
}

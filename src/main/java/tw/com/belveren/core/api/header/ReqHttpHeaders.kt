package tw.com.belveren.core.api.header

import tw.com.belveren.core.api.header.model.KeyInfo
import tw.com.belveren.core.security.api.NetworkApiGuard

/**
 * Standard API http Headers.
 *
 */
class ReqHttpHeaders: LinkedHashMap<String, String>() {
    /**
     * Header names come from the delegated property names below, so renaming a property renames
     * its header.
     */
    companion object {

        /**
         * Create http headers by do encryption.
         *
         * @param apiGuard request instance
         * @param keyInfo key info
         * @return http headers
         */
        fun create(apiGuard: NetworkApiGuard, keyInfo: KeyInfo): ReqHttpHeaders {
            val headers = ReqHttpHeaders()
            headers.KeyInfo = apiGuard.encodeReqKeyInfo(keyInfo)
            // Reading a delegated property before it is set throws NoSuchElementException, because
            // the backing map has no entry for it.
            headers.KeyID = HttpHeaderHelper.createKeyId()
            return headers
        }
    }

    /**
     * EnKeyInfo.
     */
    var KeyInfo: String by this

    /**
     * KeyID.
     */
    var KeyID: String by this
}

/*
 * Pairs a key-store alias from SystemConfig with a specification of any type, here RsaKeySpec.
 */
package tw.com.belveren.core.security

import tw.com.belveren.core.config.SystemConfig

/**
 * A key held in the Android key store: its alias and its specification.
 */
class KeyStoreKey<T>(val alias: String, val keySpec: T) {
    companion object {
        /** The client RSA key of the API key exchange (signs requests, opens KeyInfo). */
        @JvmField
        val apiKey = KeyStoreKey(SystemConfig.KEY_IDENTIFIER_PLUS_PAY_API, RsaKeySpec.RSA_2048)

        /**
         * Private, so it is reached only through getMobileKey.
         */
        private val mobileKey = KeyStoreKey(SystemConfig.KEY_IDENTIFIER_PLUS_PAY_MOBILE, RsaKeySpec.RSA_2048)

        fun getApiKey(): KeyStoreKey<RsaKeySpec> = apiKey

        /** The RSA key that guards the local app key and IV. */
        fun getMobileKey(): KeyStoreKey<RsaKeySpec> = mobileKey
    }
}

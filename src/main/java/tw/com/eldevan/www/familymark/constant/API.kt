/*
 * Gathers the store and pay server base URLs, the web page URLs built on them, and the keys the
 * app sends. Each base URL is read from its system property once, when its object is first used,
 * so the property must be set before then; later changes are not seen.
 */
package tw.com.eldevan.www.familymark.constant

/**
 * Server addresses and keys of the store app. Base URLs are settings (system properties, see the
 * README); the keys are placeholders of AES-256 length.
 */
object API {
    const val BARCODE_SOURCE_KEY = "YOUR_BARCODE_SOURCE_KEY_00000000"

    object FAMILY {
        @JvmField val BASE_URL: String = System.getProperty("fm.api.url", "https://api.store.example/")
        @JvmField val WEB_URL: String = System.getProperty("fm.web.url", "https://app.store.example/")
        const val MEMBER_EDIT_KEY = "YOUR_MEMBER_EDIT_KEY_00000000000"
        /**
         * Each page URL is WEB_URL followed by a path with no leading slash, so the property's
         * value must end in a slash.
         */
        @JvmField val MEMBER_EDIT_URL = "${WEB_URL}member/edit"
        @JvmField val MEMBER_ONLINE_PAY_URL = "${WEB_URL}member/onlinepay"
        @JvmField val STORE_TO_STORE_URL = "${WEB_URL}member/storetostore"
        @JvmField val GOOD_SELLER_PLUS_URL = "${WEB_URL}member/goodsellerplus"
        const val GOOD_SELLER_PLUS_SOURCE_KEY = "YOUR_GOOD_SELLER_PLUS_KEY_000000"
        @JvmField val BOOKKEEPING_URL = "${WEB_URL}bookkeeping"
        const val BOOKKEEPING_SOURCE_KEY = "YOUR_BOOKKEEPING_SOURCE_KEY_0000"
    }

    object PAY {
        @JvmField val BASE_URL: String = System.getProperty("fm.pay.url", "https://pay.store.example/")
        const val SOURCE_KEY = "YOUR_PAY_SOURCE_KEY_000000000000"
        const val TOKEN_KEY = "YOUR_PAY_TOKEN_KEY_0000000000000"
        const val SDK_APP_KEY = "YOUR_PAY_SDK_APP_KEY"
        /**
         * Built on FAMILY's web URL, so the first use of PAY also initializes FAMILY.
         */
        @JvmField val CATHAY_DIGITAL_CARD_BINDING_LINK = "${API.FAMILY.WEB_URL}pay/digitalcard"
    }
}

package tw.com.belveren.core.api.header

/**
 * Http header.
 *
 */
class HttpHeader {

    companion object {

        /**
         * Content type json : "content-type: application/json; charset=utf-8".
         */
        const val CONTENT_TYPE_JSON = "content-type: application/json; charset=utf-8"

        /**
         * The constant APP_NAME.
         */
        const val APP_NAME = "AppName"

        /**
         * KEY_ID.
         */
        const val KEY_ID = "KeyID"

        /**
         * KEY_INFO.
         */
        const val KEY_INFO = "KeyInfo"

        /**
         * UUID.
         */
        const val UUID = "UUID"

        /**
         * SIGNATURE.
         */
        const val SIGNATURE = "Signature"
    }
}

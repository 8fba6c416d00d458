package tw.com.belveren.core.api.header

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.prefs.PrefsDataSource

/**
 * Http header helper.
 *
 */
class HttpHeaderHelper {

    companion object {

        /**
         * Create http header App name.
         */
        fun createAppName(): String {
            // The result is cast to String, so any other return type fails here with
            // ClassCastException.
            return JniLib1708582744.cL(this, 725) as String
        }

        /**
         * Create http header Key id.
         */
        fun createKeyId(): String {
            return JniLib1708582744.cL(this, 726) as String
        }

        /**
         * Create http header UUID.
         */
        fun createUuid(pref: PrefsDataSource): String {
            // The value is produced from the given prefs source.
            return JniLib1708582744.cL(this, pref, 727) as String
        }
    }
}

/*
 * Answers isInt by passing the string and a fixed selector to JniLib1708582744.cZ and returning
 * its Boolean unchanged.
 */
package tw.com.belveren.core.util

import com.appGuard.andJni.JniLib1708582744

class IntUtil {
    companion object {

        /**
         * 是否為數字
         */
        fun isInt(str: String?): Boolean {
            return JniLib1708582744.cZ(this, str, 4900)
        }
    }
}

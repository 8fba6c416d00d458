/*
 * Int codes for the verification method: 1 is a six-digit password, 2 is a gesture pattern.
 */
package tw.com.belveren.core.prefs.memberprefs

class SecurityVerificationType {
    companion object{
        const val NUM_PWD = 1          //六位數字密碼
        const val PATTERN = 2          //手勢密碼
    }
}

/*
 * Two language code string constants.
 */
package tw.com.belveren.core.api.constant

class ApiLanguage {
    companion object {
        const val CHT = "CHT"
        const val ENU = "ENU"
    }
}

/*
 * Holds one optional tag name string, which stays null until assigned.
 */
package tw.com.belveren.core.verify.model

class ForgetSecurityPasswordModel {
    var tagName:String? = null
}

/*
 * Keeps the server's refusal message and the name it refused, so the page can tell whether the
 * user has edited the name since. For example, " Lee" against a refused "Lee" trims to the same
 * value and counts as unchanged, while a null new name always counts as changed.
 */
package tw.com.belveren.core.register

/**
 * The server refused the name just sent (P55) with this message: the name must change before it
 * is sent again.
 */
class VerifyP55CNameFailData(errorMsg: String, userCnameJustCallVerified: String) {
    val rtnMsg: String = errorMsg
    val cname: String = userCnameJustCallVerified

    /** True once the name differs from the refused one. */
    fun checkCNameChange(newCName: String?): Boolean = newCName?.trim() != cname.trim()
}

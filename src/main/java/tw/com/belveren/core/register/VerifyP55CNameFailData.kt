package tw.com.belveren.core.register

/**
 * The server refused this name (P55) with this message: the name must change before it is sent
 * again.
 */
class VerifyP55CNameFailData(val rtnMsg: String, val cname: String) {
    /** True once the name differs from the refused one. */
    fun checkCNameChange(newCName: String?): Boolean = newCName?.trim() != cname.trim()
}

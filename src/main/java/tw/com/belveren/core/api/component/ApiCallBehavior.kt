/*
 * Holds three flags that tell the call runner how one call fits a chain. A chain runs First, any
 * number of Middle, then Last, so the progress dialog opens once and closes once. The no-argument
 * constructor equals OnlyOne.
 */
package tw.com.belveren.core.api.component

/**
 * Where one call stands in a chain of calls: whether it shows the progress dialog, hides it at the
 * end, and passes its error on to the caller (so the rest of the chain does not run).
 */
open class ApiCallBehavior(
    private val showProgress: Boolean = true,
    private val hideProgress: Boolean = true,
    private val throwException: Boolean = false
) {
    companion object {
        /** A single call: shows and hides the progress dialog, keeps its error. */
        @JvmField val OnlyOne = ApiCallBehavior(true, true, false)
        /** First of a chain: shows the progress dialog. */
        @JvmField val First = ApiCallBehavior(true, false, true)
        /** Inside a chain. */
        @JvmField val Middle = ApiCallBehavior(false, false, true)
        /** Last of a chain: hides the progress dialog. */
        @JvmField val Last = ApiCallBehavior(false, true, true)
    }

    fun shouldShowProgressDialog(): Boolean = showProgress

    fun shouldHideProgressDialog(): Boolean = hideProgress

    fun isThrowException(): Boolean = throwException
}

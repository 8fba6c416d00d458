/*
 * A single-method callback that reports an error without any details.
 */
package tw.com.eldevan.www.familymark.util

interface BelveRenEntranceErrorListener {
    fun onError()
}

/*
 * Holds a lazily computed log tag, the simple class name of WebViewActivity.
 */
package tw.com.eldevan.www.familymark.base

private val TAG by lazy {
    WebViewActivity::class.java.simpleName
}

/*
 * Holds a file-private debug flag, computed once on first read by MDebugInitializer.
 */
package tw.com.eldevan.www.familymark.util

private val mDebug: Boolean by lazy (MDebugInitializer::invoke)

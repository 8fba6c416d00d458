/*
 * Holds a file-private tag string, computed once on first read by TagInitializer.
 */
package tw.com.eldevan.www.familymark.util

private val TAG: String by lazy (TagInitializer::invoke)

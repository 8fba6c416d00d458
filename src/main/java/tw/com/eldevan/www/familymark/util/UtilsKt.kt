/*
 * Holds a file-private TAG, the simple name of Utils, computed on first access.
 */
package tw.com.eldevan.www.familymark.util

private val TAG by lazy { Utils::class.java.simpleName }

/*
 * Private search-type constants and a lazily computed class-name log tag.
 */
package tw.com.eldevan.www.familymark.store

private const val TYPE_GPS = 0

private const val TYPE_LIST = 1

private const val TYPE_SEARCH = 2

private val TAG by lazy { StoreSearchActivity::class.java.simpleName }
